/*
 * Declares a suspending lookup of a customer profile by id, which may return null.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.models.contacts.CustomerProfile

interface GetCustomerProfile {

    suspend operator fun invoke(customerId: String): CustomerProfile?
}
