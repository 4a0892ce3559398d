/*
 * Creates a person through the people service and copies the returned record's fields one by one
 * into a new Person.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.models.people.PersonData

internal class CreatePersonLambda(private val manager: PeopleManagerImpl, private val personData: PersonData) {
   suspend operator fun invoke(): Person {
      val peopleService = (manager.communicator as ApiCommunicator).peopleService
      val person = peopleService.createPerson(personData)
      // Arguments are positional, so their order must match the Person constructor's parameters.
      // Swapping two fields of the same type would still compile.
      return Person(
         person.id,
         person.createdAt,
         person.modifiedAt,
         person.firstName,
         person.middleName,
         person.lastName,
         person.gender,
         person.address,
         person.city,
         person.country,
         person.birthDate,
         person.contactInformation,
         person.profilePicture,
         person.externalId,
         person.origin,
         person.modifiedFrom,
         person.tags,
         person.customAttributes)
   }
}
