/*
 * Declares customer and sender lookups: searching and reading customer profiles, updating one
 * profile attribute, listing senders in general or per conversation, resolving destinations,
 * building call links and searching the phonebook. Every member is a suspend function.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.PersonType
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.contacts.StartConversationSender

interface ContactsManager {

    /**
     * Both filters are optional and default to null; getCustomersDestinations takes the same pair,
     * with a customerQuery in place of nameOrNumber.
     */
    suspend fun getCustomers(
        nameOrNumber: String? = null,
        types: List<PersonType>? = null,
    ): List<CustomerProfile>

    suspend fun getCustomer(customerId: String): CustomerProfile

    suspend fun updateCustomerAttribute(
        customerId: String,
        attribute: CustomerProfileAttributeUpdate,
    ): ActionResult

    suspend fun getSenders(): List<Sender>

    suspend fun getStartConversationSenders(): List<StartConversationSender>

    suspend fun getChannelsAndSenders(conversationId: String): ChannelsAndSenders

    suspend fun getSocialSenders(conversationId: String): List<Sender>

    suspend fun getCustomersDestinations(
        customerQuery: String? = null,
        types: List<PersonType>? = null,
    ): List<BlockableCustomer>

    suspend fun isSenderManagementEnabled(): Boolean

    /**
     * The nullable config returned here has the type of getCallLink's optional config parameter,
     * whose start and end times also default to null.
     */
    suspend fun getCallLinkConfig(): CallLinkConfig?

    suspend fun getCallLink(
        customerId: String,
        agentId: String,
        config: CallLinkConfig? = null,
        startTime: java.time.OffsetDateTime? = null,
        endTime: java.time.OffsetDateTime? = null,
    ): String

    /**
     * page and limit default to null here, unlike the 0 and 20 defaults of
     * getAgentsForCallTransfer in AgentsManager.
     */
    suspend fun searchPhonebook(search: String, page: Int? = null, limit: Int? = null): com.brarotro.conversations.sdk.models.people.People
}
