/*
 * Asks the conversations service for customers matching a query string; the result is nullable,
 * and a null from the service is returned as is rather than turned into an empty list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetSuggestedCustomersLambda(private val conversationsContext: ConversationContext, private val query: String) : suspend () -> List<Customer>? {
    override suspend operator fun invoke(): List<Customer>? =
        (conversationsContext.communicator as ApiCommunicator).conversationsService.getSuggestedCustomers(query)
}
