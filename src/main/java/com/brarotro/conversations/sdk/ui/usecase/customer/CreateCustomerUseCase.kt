/*
 * Declares a suspending, invokable action that turns a phone number or email address and a channel
 * into a Customer, or null when nothing is created.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.messages.MessageChannel

interface CreateCustomerUseCase {

    suspend operator fun invoke(
        number: String,
        channel: MessageChannel,
    ): Customer?

    companion object {
        // Builds the default implementation, which needs the search use case to read back the
        // created person.
        fun instance(
            peopleManager: PeopleManager,
            searchCustomer: SearchCustomerUseCase,
        ): CreateCustomerUseCase = CreateCustomerUseCaseImpl(peopleManager, searchCustomer)
    }
}
