/*
 * Declares the use case that links a customer to a conversation, found from a phone number and
 * channel or passed in directly. One factory takes the three customer use cases as given. The
 * other builds them from a ConversationsMobile and shares a single search use case between the
 * returned implementation and the create use case.
 */
package com.brarotro.conversations.sdk.ui.usecase.conversation.create

import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.usecase.customer.CreateCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase

interface NewConvLinkCustomerUseCase {
    /**
     * When customer is null, or cannot be linked, the implementation looks one up by number
     * instead.
     */
    suspend operator fun invoke(conversationId: String, number: String, channel: MessageChannel, customer: Customer? = null)

    companion object {
        fun instance(
            searchCustomerUseCase: SearchCustomerUseCase,
            createCustomerUseCase: CreateCustomerUseCase,
            linkCustomerUseCase: LinkCustomerUseCase,
        ): NewConvLinkCustomerUseCase =
            NewConvLinkCustomerUseCaseImpl(searchCustomerUseCase, createCustomerUseCase, linkCustomerUseCase)

        fun instance(
            conversationsMobile: ConversationsMobile,
        ): NewConvLinkCustomerUseCase {
            // This one instance is handed to both the implementation and CreateCustomerUseCase, so
            // both search through the same contacts source.
            val searchUseCase = SearchCustomerUseCase.instance(conversationsMobile.contacts())
            return NewConvLinkCustomerUseCaseImpl(
                searchUseCase,
                CreateCustomerUseCase.instance(conversationsMobile.people(), searchUseCase),
                LinkCustomerUseCase.instance(conversationsMobile.conversations()),
            )
        }
    }
}
