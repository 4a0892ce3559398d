/*
 * Deletes a person through the people service, passing every stored argument to deletePerson
 * unchanged, nulls included.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class DeletePersonLambda(
   private val manager: PeopleManagerImpl,
   private val personId: Long?,
   private val firstName: String?,
   private val middleName: String?,
   private val lastName: String?,
   private val email: String?,
   private val phoneNumber: String?,
   private val modifiedFrom: Long?,
   private val externalId: String?,
   private val origin: Long?,
   private val deleteConfirmed: Boolean?
) {
   suspend operator fun invoke() {
      val peopleService = (manager.communicator as ApiCommunicator).peopleService
      // Arguments are positional, so their order must match deletePerson's parameters.
      // Neighbouring String? and Long? values could be swapped without a compile error.
      peopleService.deletePerson(
         personId,
         firstName,
         middleName,
         lastName,
         email,
         phoneNumber,
         modifiedFrom,
         externalId,
         origin,
         deleteConfirmed)
   }
}
