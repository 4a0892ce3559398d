/*
 * Creates a person from a raw phone number or email address and returns it as a customer. The
 * input is first checked against the channel: a phone-based channel needs a value that passes the
 * phone-number check, and the email channel needs a valid email. The person is then created
 * through the people manager. The result comes from a fresh customer search on the same value,
 * narrowed by number and channel.
 */
package com.brarotro.conversations.sdk.ui.usecase.customer

import com.brarotro.conversations.common.utils.findCustomer
import com.brarotro.conversations.common.utils.isEmail
import com.brarotro.conversations.common.utils.isPhoneBased
import com.brarotro.conversations.common.utils.isPhoneNumber
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.people.ContactInformationData
import com.brarotro.conversations.sdk.models.people.EmailContact
import com.brarotro.conversations.sdk.models.people.PersonData
import com.brarotro.conversations.sdk.models.people.PhoneContact

class CreateCustomerUseCaseImpl(
    private val peopleManager: PeopleManager,
    private val searchCustomer: SearchCustomerUseCase,
) : CreateCustomerUseCase {

    override suspend fun invoke(
        number: String,
        channel: MessageChannel,
    ): Customer? {
        // Any other pairing of channel and value gives null before anything is created. For
        // example, an email address on a phone-based channel returns null.
        val data = when {
            channel.isPhoneBased() && number.isPhoneNumber() ->
                PersonData(
                    contactInformation = ContactInformationData(phone = listOf(PhoneContact(number = number))),
                )

            channel == MessageChannel.EMAIL && number.isEmail() ->
                PersonData(
                    contactInformation = ContactInformationData(email = listOf(EmailContact(number))),
                )

            else -> null
        } ?: return null
        // The value returned by createPerson is not read here, so the search below must run after
        // this call to see the new person.
        peopleManager.createPerson(data)

        // The created person is looked up again to return it as a customer.
        return searchCustomer(query = number)
            .findCustomer(
                number = number,
                channel = channel,
            )
    }
}
