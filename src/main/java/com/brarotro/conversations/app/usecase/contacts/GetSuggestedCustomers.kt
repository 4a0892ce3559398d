/*
 * Contract for loading customers suggested for a given conversation.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.models.contacts.Customer

interface GetSuggestedCustomers {
    suspend operator fun invoke(conversationId: String): List<Customer>
}
