package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.contacts.Customer

/**
 * Represents a request to link a customer to a conversation.
 *
 * @param conversationId The unique identifier of the conversation the customer is linked to.
 * @param customer The customer to link.
 * @property invoke Executes the API request to link the customer.
 */
internal class LinkCustomerRequest(
    private val manager: ConversationContext,
    private val conversationId: String,
    private val customer: Customer,
) : suspend () -> Unit {
    /**
     * The customer is sent as the identity with no check, and the service result is discarded.
     */
    override suspend fun invoke() {
        manager.communicator.conversationsService.linkCustomer(
            conversationId = conversationId,
            customer = customer,
        )
    }
}
