/*
 * Declares a free-text customer search that returns customer profiles. CreateCustomerUseCaseImpl
 * uses it to read back a newly created person.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile

interface SearchCustomerUseCase {

    suspend operator fun invoke(
        query: String,
    ): List<CustomerProfile>

    companion object {
        fun instance(contactsManager: ContactsManager): SearchCustomerUseCase =
            SearchCustomerUseCaseImpl(contactsManager)
    }
}
