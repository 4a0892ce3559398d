/*
 * Fetches a customer profile for a target and removes every destination whose channel is UNKNOWN.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal suspend inline fun ContactsManagerImpl.fetchCustomerProfile(target: String): CustomerProfile {
    val profile = communicator.contactService.getCustomer(target)
    // A null destinations list stays null, and all other profile fields are kept as returned.
    return profile.copy(
        destinations = profile.destinations?.filter { it.channel != MessageChannel.UNKNOWN }
    )
}
