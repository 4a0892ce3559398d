/*
 * Declares two constants, BASIC and ADDITIONAL, for grouping customer attributes.
 */
package com.brarotro.conversations.sdk.models.contacts

enum class CustomerAttributeGroup {
    BASIC, ADDITIONAL
}
