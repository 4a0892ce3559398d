/*
 * Declares three constants: STANDARD, CONTACT_INFORMATION and CUSTOM attribute types.
 */
package com.brarotro.conversations.sdk.models.contacts

enum class CustomerAttributeType {
    STANDARD, CONTACT_INFORMATION, CUSTOM
}
