/*
 * Links a customer to a conversation by passing both straight to the conversations manager. No
 * checks are made and nothing is caught here, so any failure comes from that call.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.Customer

class LinkCustomerUseCaseImpl(
    private val conversationsManager: ConversationsManager,
) : LinkCustomerUseCase {

    override suspend fun invoke(
        conversationId: String,
        customer: Customer,
    ) {
        conversationsManager.linkCustomer(
            conversationId = conversationId,
            customer = customer,
        )
    }
}
