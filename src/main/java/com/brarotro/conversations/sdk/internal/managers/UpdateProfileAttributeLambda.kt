/*
 * Sends one profile attribute update for a customer id to the contact service on the owner's
 * communicator, and returns that call's result.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate

internal class UpdateProfileAttributeLambda(
  private val owner: ContactsManagerImpl,
  private val customerId: String,
  private val update: CustomerProfileAttributeUpdate
) {
  suspend operator fun invoke() =
    (owner.communicator as ApiCommunicator).contactService.updateCustomerProfileAttribute(
      customerId,
      update
    )
}
