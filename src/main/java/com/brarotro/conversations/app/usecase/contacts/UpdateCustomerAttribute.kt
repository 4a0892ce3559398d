/*
 * Contract for updating a customer's profile attribute and reporting the outcome as an
 * ActionResult.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate

internal interface UpdateCustomerAttribute {
    suspend operator fun invoke(customerId: String, data: CustomerProfileAttributeUpdate): ActionResult
}
