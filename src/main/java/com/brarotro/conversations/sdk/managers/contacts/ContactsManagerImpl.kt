/*
 * Implements the contacts contract on top of the contact and WebRTC services that a Communicator
 * hands out, with each method body wrapped in BaseManager's wrapSuspend. Lookups pass through one
 * filter step: channels, senders and destinations whose channel is MessageChannel.UNKNOWN are
 * dropped before returning. Null lists stay null rather than becoming empty. The attribute update
 * and the call link are passed through without filtering.
 */
package com.brarotro.conversations.sdk.managers.contacts

import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.rtc.CallLinkData
import unnamed.Communicator

internal class ContactsManagerImpl(
    private val communicator: Communicator,
) : ContactsManager, BaseManager() {

    override suspend fun getCustomers(nameOrNumber: String): List<CustomerProfile> = wrapSuspend {
        val service = communicator.contactService()

        // Filters each customer's destinations separately; a list holding one known and one
        // UNKNOWN entry comes back holding just the known one, and copy keeps every other field.
        service.getCustomers(nameOrNumber).map { customer ->
            customer.copy(
                destinations = customer.destinations?.filter { it.channel != MessageChannel.UNKNOWN },
            )
        }
    }

    override suspend fun getCustomer(customerId: String): CustomerProfile = wrapSuspend {
        val service = communicator.contactService()

        service.getCustomer(customerId).let { customer ->
            customer.copy(
                destinations = customer.destinations?.filter { it.channel != MessageChannel.UNKNOWN },
            )
        }
    }

    override suspend fun getSenders(): List<Sender> = wrapSuspend {
        val service = communicator.contactService()

        // The result can be shorter than what the service returned, or empty if every sender is
        // UNKNOWN.
        service.getSenders().filter { it.channel != MessageChannel.UNKNOWN }
    }

    override suspend fun getChannels(conversationId: String): List<AvailableChannel> = wrapSuspend {
        val service = communicator.contactService()

        service.getChannels(conversationId).filter { it.channel != MessageChannel.UNKNOWN }
    }

    override suspend fun getChannelsAndSenders(conversationId: String): ChannelsAndSenders = wrapSuspend {
        val service = communicator.contactService()
        // Both lists are filtered independently; a null list on either side stays null.
        service.getChannelsAndSenders(conversationId).let { channelsAndSenders ->
            channelsAndSenders.copy(
                senders = channelsAndSenders.senders?.filter { it.channel != MessageChannel.UNKNOWN },
                destinations = channelsAndSenders.destinations?.filter { it.channel != MessageChannel.UNKNOWN },
            )
        }
    }

    override suspend fun updateCustomerAttribute(
        customerId: String,
        attribute: CustomerProfileAttributeUpdate,
    ): ActionResult = wrapSuspend {
        val service = communicator.contactService()

        // The service's ActionResult is returned as is.
        service.updateCustomerProfileAttribute(
            customerId = customerId,
            attribute = attribute,
        )
    }

    override suspend fun getCallLink(senderId: String): String = wrapSuspend {
        // Wraps the sender id in CallLinkData; orEmpty turns a null URL into an empty string.
        communicator
            .webRtcService()
            .getCallLink(CallLinkData(senderId = senderId))
            .toUrl()
            .orEmpty()
    }
}
