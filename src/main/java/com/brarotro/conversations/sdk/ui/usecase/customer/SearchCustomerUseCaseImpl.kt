/*
 * Looks up customer profiles by name or number through the contacts manager. Only the customer and
 * lead types are requested, and the query is passed on unchanged.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.PersonType

class SearchCustomerUseCaseImpl(
    private val contactsManager: ContactsManager,
) : SearchCustomerUseCase {

    override suspend fun invoke(
        query: String,
    ): List<CustomerProfile> = contactsManager.getCustomers(
        nameOrNumber = query,
        types = listOf(PersonType.CUSTOMER, PersonType.LEAD),
    )
}
