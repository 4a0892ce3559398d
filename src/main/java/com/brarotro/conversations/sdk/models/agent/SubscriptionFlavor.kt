/*
 * Declares six constant subscription flavors, including UNKNOWN, with no properties.
 */
package com.brarotro.conversations.sdk.models.agent

enum class SubscriptionFlavor {
  STARTER, ENTERPRISE, S, M, L, UNKNOWN
}
