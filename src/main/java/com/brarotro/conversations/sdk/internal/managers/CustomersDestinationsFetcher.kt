/*
 * Looks up customer destinations by query, sending each person type by its enum name. A null type
 * list is sent as null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contacts.PersonType

internal suspend fun ContactsManagerImpl.fetchCustomersDestinations(
    query: String?,
    personTypes: List<PersonType>?
) =
    (communicator as ApiCommunicator).contactService.getCustomersDestinations(query, personTypes?.map { it.name })
