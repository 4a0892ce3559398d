/*
 * Public contract for contact work: searching and fetching customer profiles, listing senders and
 * a conversation's channels, updating one profile attribute with an ActionResult, and getting a
 * call link for a sender. Every method suspends, so it must be called from a coroutine.
 */
package com.brarotro.conversations.sdk.managers.contacts

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.Sender

interface ContactsManager {
    suspend fun getCustomers(nameOrNumber: String): List<CustomerProfile>
    suspend fun getCustomer(customerId: String): CustomerProfile

    suspend fun getSenders(): List<Sender>
    suspend fun getChannels(conversationId: String): List<AvailableChannel>
    suspend fun getChannelsAndSenders(conversationId: String): ChannelsAndSenders

    suspend fun updateCustomerAttribute(
        customerId: String,
        attribute: CustomerProfileAttributeUpdate,
    ): ActionResult

    /**
     * Non-null String; the implementation below gives an empty string when no URL is produced.
     */
    suspend fun getCallLink(senderId: String): String
}
