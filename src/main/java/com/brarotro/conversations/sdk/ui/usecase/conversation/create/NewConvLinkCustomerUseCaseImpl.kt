/*
 * Resolves which customer belongs to a new conversation, then links it. A passed customer that can
 * be linked wins. Otherwise the search results for the number are narrowed by findCustomer for
 * that number and channel. If nothing matches, a customer is created, except on the calls channel.
 * Linking happens only if the result passes canBeLinked.
 */
package com.brarotro.conversations.sdk.ui.usecase.conversation.create

import com.brarotro.conversations.common.utils.canBeLinked
import com.brarotro.conversations.common.utils.findCustomer
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.usecase.customer.CreateCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.LinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchCustomerUseCase

internal class NewConvLinkCustomerUseCaseImpl(
    private val searchCustomerUseCase: SearchCustomerUseCase,
    private val createCustomerUseCase: CreateCustomerUseCase,
    private val linkCustomerUseCase: LinkCustomerUseCase,
) : NewConvLinkCustomerUseCase {

    override suspend fun invoke(
        conversationId: String,
        number: String,
        channel: MessageChannel,
        customer: Customer?,
    ) {
        // A passed customer that fails canBeLinked is dropped without error, and the search runs
        // as if none were given.
        val customerFound = customer.takeIf { it.canBeLinked() } ?: searchCustomerUseCase(number).findCustomer(
            number = number,
            channel = channel,
        )

        // A missing customer is created, except for calls
        val customerToBeLinked = customerFound
            ?: if (channel != MessageChannel.CALLS) createCustomerUseCase(number, channel) else null

        when {
            // A newly created customer is checked again; if it is null or cannot be linked, the
            // call ends quietly without linking.
            customerToBeLinked?.canBeLinked() == true -> linkCustomerUseCase(conversationId, customerToBeLinked)
        }
    }
}
