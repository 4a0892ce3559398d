/*
 * Declares a free-text search that returns customers as blockable entries, with a companion
 * factory that builds it over a contacts manager.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer

interface SearchBlockableCustomersUseCase {

    suspend operator fun invoke(
        query: String,
    ): List<BlockableCustomer>

    companion object {
        fun instance(contactsManager: ContactsManager): SearchBlockableCustomersUseCase =
            SearchBlockableCustomersUseCaseImpl(contactsManager)
    }
}
