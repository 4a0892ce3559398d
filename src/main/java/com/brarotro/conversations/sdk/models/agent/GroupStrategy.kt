/*
 * Enumerates the two values a FeatureMetadata's groupStrategy may hold.
 */
package com.brarotro.conversations.sdk.models.agent

enum class GroupStrategy {
  PER_ACCOUNT, ALL
}
