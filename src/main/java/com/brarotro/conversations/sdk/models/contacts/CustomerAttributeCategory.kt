/*
 * Declares four fixed constants: conversation, person, channel and company.
 */
package com.brarotro.conversations.sdk.models.contacts

enum class CustomerAttributeCategory {
    CONVERSATION, PERSON, CHANNEL, COMPANY
}
