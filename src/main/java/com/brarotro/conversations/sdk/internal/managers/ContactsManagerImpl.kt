/*
 * Implements the contacts side of the SDK as a thin delegation layer. Each public suspend method
 * runs its work inside BaseManager's withDispatcher and hands it to a helper: either a function
 * taking the caller's arguments, or a one-shot action object built with this manager. Those
 * helpers reach the server through the shared communicator. The manager holds no state beyond its
 * two injected references, and its methods need no particular call order.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.PersonType
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.contacts.StartConversationSender
import com.brarotro.conversations.sdk.models.people.People
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Both dependencies are internal rather than private, so the action classes in the same module
 * that receive this instance can read them.
 */
internal class ContactsManagerImpl(
    internal val communicator: CommunicationConfig,
    internal val peopleManager: PeopleManager
) : BaseManager(), ContactsManager {
    /**
     * Dispatchers.IO is the coroutine pool intended for blocking I/O, and every public method here
     * routes its work through withDispatcher.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    override suspend fun getCustomers(
        nameOrNumber: String?,
        types: List<PersonType>?
    ): List<CustomerProfile> = withDispatcher { filterCustomers(nameOrNumber, types) }

    override suspend fun getCustomer(customerId: String): CustomerProfile =
        withDispatcher { fetchCustomerProfile(customerId) }

    override suspend fun updateCustomerAttribute(
        customerId: String,
        attribute: CustomerProfileAttributeUpdate
    ): ActionResult = withDispatcher { UpdateProfileAttributeLambda(this, customerId, attribute)() }

    /**
     * Here the action object itself is passed as the block, instead of being invoked inside a
     * braced lambda as in the neighbouring methods.
     */
    override suspend fun getSenders(): List<Sender> = withDispatcher(FilterSendersLambda(this))

    override suspend fun getStartConversationSenders(): List<StartConversationSender> =
        withDispatcher { StartConversationSendersLambda(this)() }

    override suspend fun getChannelsAndSenders(conversationId: String): ChannelsAndSenders =
        withDispatcher { fetchChannelsAndSenders(conversationId) }

    override suspend fun getSocialSenders(conversationId: String): List<Sender> =
        withDispatcher(GetSocialSendersLambda(this, conversationId))

    override suspend fun getCustomersDestinations(
        customerQuery: String?,
        types: List<PersonType>?
    ): List<BlockableCustomer> = withDispatcher { fetchCustomersDestinations(customerQuery, types) }

    override suspend fun isSenderManagementEnabled(): Boolean =
        withDispatcher { SenderManagementEnabledLambda(this)() }

    override suspend fun getCallLinkConfig(): CallLinkConfig? =
        withDispatcher { GetCallLinkConfigAction(this).execute() }

    override suspend fun getCallLink(
        customerId: String,
        agentId: String,
        config: CallLinkConfig?,
        startTime: OffsetDateTime?,
        endTime: OffsetDateTime?
    ): String = withDispatcher {
        // config, startTime and endTime may all be null; they reach the action unchanged, ahead of
        // the manager and the two ids.
        CallLinkUrlAction(config, startTime, endTime, this, customerId, agentId).execute()
    }

    /**
     * page and limit are nullable and are passed through unchanged to the search action along with
     * the manager.
     */
    override suspend fun searchPhonebook(search: String, page: Int?, limit: Int?): People =
        withDispatcher { PeopleSearchLambda(search, this, page, limit)() }
}
