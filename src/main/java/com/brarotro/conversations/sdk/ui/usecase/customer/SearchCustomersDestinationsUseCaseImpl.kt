/*
 * Fetches customer destinations for a query from the contacts manager, asking only for the
 * customer and lead types. It makes the same call as SearchBlockableCustomersUseCaseImpl, so a
 * change to one may be needed in the other.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.PersonType

class SearchCustomersDestinationsUseCaseImpl(
    private val contactsManager: ContactsManager,
) : SearchCustomersDestinationsUseCase {

    override suspend fun invoke(
        query: String,
    ): List<BlockableCustomer> = contactsManager.getCustomersDestinations(
        customerQuery = query,
        types = listOf(PersonType.CUSTOMER, PersonType.LEAD),
    )
}
