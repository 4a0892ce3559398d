/*
 * Searches customer destinations through the contacts manager, asking only for the customer and
 * lead person types. The query is passed on unchanged, and the body makes the same call as
 * SearchCustomersDestinationsUseCaseImpl.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.PersonType

class SearchBlockableCustomersUseCaseImpl(
    private val contactsManager: ContactsManager,
) : SearchBlockableCustomersUseCase {

    override suspend fun invoke(
        query: String,
    ): List<BlockableCustomer> = contactsManager.getCustomersDestinations(
        customerQuery = query,
        types = listOf(PersonType.CUSTOMER, PersonType.LEAD),
    )
}
