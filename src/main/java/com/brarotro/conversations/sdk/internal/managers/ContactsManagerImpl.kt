package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.managers.PeopleManager
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Contacts, customers and sender lookups, each run through withDispatcher on the IO dispatcher.
 */
internal class ContactsManagerImpl(
    internal val communicator: CommunicationConfig,
    private val peopleManager: PeopleManager
) : BaseManager(), ContactsManager {
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    override suspend fun getSenders(): List<ConfiguredSender> = withDispatcher {
        communicator.usingConversationsService {
            getSenders().conversationsSenders
                .distinctBy { it.address }
                .filter { it.hasRequiredFields }
                .filter { it.isVisible }
                .mapNotNull {
                    // Senders whose type matches no ChannelSource value are dropped, as are
                    // duplicate addresses, keeping the first occurrence.
                    val channelSource =
                        ChannelSource.values().firstOrNull { source -> source.value == it.type }
                    if (channelSource == null) {
                        null
                    } else if (channelSource == ChannelSource.VIBER) {
                        ViberSender(channelSource, it.address, it.isAssignedByDefault)
                    } else {
                        ConfiguredSender(channelSource, it.address, it.isAssignedByDefault)
                    }
                }
        }
    }

    /**
     * The config is fetched twice, once for the url and once for the template, so the two parts
     * can come from separate responses.
     */
    override suspend fun getCallLinkConfig(): Pair<String, CallTemplate> = withDispatcher {
        communicator.usingConversationsService {
            Pair(
                this.getCallLinkConfig().url,
                this.getCallLinkConfig().template.mapToPublicCallLinkTemplate()
            )
        }
    }

    override suspend fun getCallLink(
        channelSource: String,
        identity: String,
        callConfig: CallLinkConfig,
        documentStartTime: OffsetDateTime,
        documentEndTime: OffsetDateTime
    ): AttributedCallLink = withDispatcher {
        communicator.usingConversationsService {
            // RCS has its own link builder; every other channel goes to the click-to-call path,
            // which takes identity and channel in the opposite order.
            if (ChannelSource.getValueOf(channelSource) == ChannelSource.RCS) {
                getPreparedRcsCallLink(
                    channelSource,
                    identity,
                    documentStartTime,
                    documentEndTime,
                    callConfig
                )
            } else {
                getPreparedClickToCallLink(
                    identity,
                    channelSource,
                    documentStartTime,
                    documentEndTime,
                    callConfig
                )
            }
        }
    }

    override suspend fun getCustomers(
        query: String,
        channels: List<ChannelSource>
    ): Map<String, Customer> = withDispatcher {
        peopleManager.fetchFilteredCustomers {
            contains = query
            // An empty channel list is sent as null rather than as an empty filter.
            this.channels = channels.ifEmpty { null }
        }.mapValues { it.value.mapToCustomerIfAvailable() }
    }

    override suspend fun getChannelsAndSenders(
        identity: String
    ): Map<ChannelSource, Set<ConfiguredSender?>> = withDispatcher {
        // Only channels that have at least one configured sender can appear in the result.
        val senders = getSenders()
        val senderChannels = senders.map { it.channelSource }.toSet()

        // Each destination becomes the set of sender channels it supports, paired with the first
        // sender on any of those channels, or null if none matches.
        peopleManager.fetchIdentityDestinations(identity)
            .associate { personSender ->
                senderChannels
                    .filter { personSender.channelSources.contains(ChannelSource.getValueOf(it.value)) }
                    .let { channelSources ->
                        channelSources to senders.firstOrNull {
                            channelSources.contains(ChannelSource.getValueOf(it.channelSource.value))
                        }
                    }
            }
            .mapKeys { (channelSources, _) -> ChannelSource.getValueOf(channelSources.first().value) }
    }

    override suspend fun updateCustomerAttribute(
        attributeName: String,
        value: CustomerProfileAttributeUpdate
    ): Customer? = withDispatcher {
        peopleManager.updateCustomerAttribute(attributeName, value)?.mapToCustomerIfAvailable()
    }

    override suspend fun getCustomer(attributeName: String): Customer? = withDispatcher {
        peopleManager.fetchCustomerProfile(attributeName)?.mapToCustomerIfAvailable()
    }

    override suspend fun getCustomersDestinations(
        query: String,
        channels: List<ChannelSource>
    ) = withDispatcher {
        peopleManager.fetchCustomersDestinations(query, channels)
    }

    override suspend fun getSocialSenders(channel: String) = withDispatcher {
        communicator.usingConversationsService {
            this.getSocialSenders(channel)
        }
    }

    override suspend fun getStartConversationSenders() = withDispatcher {
        communicator.usingConversationsService {
            this.getStartConversationSenders()
        }
    }

    override suspend fun isSenderManagementEnabled() = withDispatcher {
        communicator.usingConversationsService {
            this.isSenderManagementEnabled()
        }
    }

    override suspend fun searchPhonebook(
        query: String,
        page: Int?,
        size: Int?
    ) = withDispatcher {
        communicator.usingConversationsService {
            this.searchPhonebook(query, page, size)
        }
    }
}
