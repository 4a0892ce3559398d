/*
 * Enumerates three kinds of person: lead, customer and agent.
 */
package com.brarotro.conversations.sdk.models.contacts

enum class PersonType {
    LEAD,
    CUSTOMER,
    AGENT,
}
