/*
 * Declares a suspending action that attaches a customer to a conversation by id, with a companion
 * factory that builds it over a conversations manager.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.Customer

interface LinkCustomerUseCase {

    suspend operator fun invoke(
        conversationId: String,
        customer: Customer,
    )

    companion object {
        fun instance(conversationsManager: ConversationsManager): LinkCustomerUseCase =
            LinkCustomerUseCaseImpl(conversationsManager)
    }
}
