/*
 * Passes customer attribute updates straight to the contacts manager. Unlike the neighbouring use
 * cases it catches nothing, so errors reach the caller.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import javax.inject.Inject

internal class UpdateCustomerAttributeImpl @Inject constructor(
    private val contactsManager: ContactsManager
) : UpdateCustomerAttribute {

    override suspend operator fun invoke(customerId: String, data: CustomerProfileAttributeUpdate) =
        contactsManager.updateCustomerAttribute(customerId, data)
}
