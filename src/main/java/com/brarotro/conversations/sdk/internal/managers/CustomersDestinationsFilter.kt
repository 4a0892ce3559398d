/*
 * Searches customers by name or number and by person type, then removes any destination on the
 * UNKNOWN channel from each returned profile.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.PersonType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal suspend fun ContactsManagerImpl.filterCustomers(
    query: String?,
    personTypes: List<PersonType>?
): List<CustomerProfile> {
    val apiService = (communicator as ApiCommunicator).contactService
    return apiService.getCustomers(nameOrNumber = query, types = personTypes?.map { it.name }).map { customerProfile ->
        customerProfile.copy(
            destinations = customerProfile.destinations?.filter {
                it.channel != MessageChannel.UNKNOWN
            }
        )
    }
}
