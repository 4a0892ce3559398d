/*
 * Implements the profile lookup by delegating to an injected ContactsManager, without adding any
 * logic of its own.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import javax.inject.Inject

class GetCustomerProfileImpl @Inject constructor(
    private val contactsManager: ContactsManager,
) : GetCustomerProfile {

    override suspend operator fun invoke(customerId: String): CustomerProfile? {
        // Calls the manager's getCustomer method and returns its result, including null, as is.
        return contactsManager.getCustomer(customerId)
    }
}
