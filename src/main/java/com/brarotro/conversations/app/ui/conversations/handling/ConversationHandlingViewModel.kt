/*
 * Backs the conversation handling screens. It loads a conversation, its tags, queues, customer
 * profile and channels through use cases and managers, and exposes each as a flow that holds the
 * latest value. The conversation flow is the hub: every emission, whether from fetchConversation
 * or updateConversationField, makes the init collector recompute the permission flags. The
 * fetch*ScreenData methods are the per-screen entry points; each resets permissions, loads only
 * what is not yet cached and clears the loading flag at the end. Most failures become UI events
 * through handleError, while failed tag and queue loads are only logged.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.managers.contacts.ContactsManager
import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.managers.queue.QueuesManager
import com.brarotro.conversations.sdk.models.StatusCode
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.utils.rolePermissions
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.AddTagToConversationUseCase
import unnamed.BaseViewModel
import unnamed.ConfigObservable
import unnamed.ConversationAgentViewModel
import unnamed.ConversationPermissions
import unnamed.DownloadTagsUseCase
import unnamed.ErrorManager
import unnamed.GetAgentQueuesUseCase
import unnamed.GetAgentUseCase
import unnamed.GetAgentZoneIdUseCase
import unnamed.GetChannelsAndSendersUseCase
import unnamed.GetConversationTagsUseCase
import unnamed.GetConversationUseCase
import unnamed.HandlingCustomerProvider
import unnamed.HandlingDataProvider
import unnamed.HandlingDetailsProvider
import unnamed.Logger
import unnamed.QueueRepository
import unnamed.RemoveTagFromConversationUseCase
import unnamed.SearchTagsUseCase
import unnamed.UiEvent
import unnamed.UpdateConversationUseCase
import unnamed.UpdateCustomerAttributeUseCase

/**
 * Besides the screens, this instance is handed to the agents paging source built in
 * getAgentsPagedData.
 */
class ConversationHandlingViewModel(
    private val removeTagFromConversation: RemoveTagFromConversationUseCase,
    private val updateCustomerAttribute: UpdateCustomerAttributeUseCase,
    private val getChannelsAndSenders: GetChannelsAndSendersUseCase,
    private val conversationsManager: ConversationsManager,
    private val addTagToConversation: AddTagToConversationUseCase,
    private val getConversationTags: GetConversationTagsUseCase,
    private val updateConversation: UpdateConversationUseCase,
    private val analyticsManager: AnalyticsManager,
    private val getConversation: GetConversationUseCase,
    private val contactsManager: ContactsManager,
    private val getAgentQueues: GetAgentQueuesUseCase,
    private val getAgentZoneId: GetAgentZoneIdUseCase,
    private val agentsManager: AgentsManager,
    private val queuesManager: QueuesManager,
    private val errorManager: ErrorManager,
    private val downloadTags: DownloadTagsUseCase,
    private val searchTags: SearchTagsUseCase,
    private val queueRepo: QueueRepository,
    private val configObservable: ConfigObservable,
    private val getAgent: GetAgentUseCase
) : BaseViewModel(), HandlingDataProvider, HandlingDetailsProvider, HandlingCustomerProvider {

    /**
     * With no replay and no buffer, emit suspends until the current subscribers have taken the
     * event, and an event emitted while nobody collects is lost.
     */
    private val eventsChannel = MutableSharedFlow<UiEvent>()
    val events = eventsChannel.asSharedFlow()

    private val loadingChannel = MutableStateFlow(false)
    val loading = loadingChannel.asStateFlow()

    private val permissionsChannel = MutableStateFlow(ConversationPermissions(false))
    val permissions = permissionsChannel.asStateFlow()

    /**
     * Each of these flows uses a replay of one with DROP_OLDEST, so tryEmit never fails and
     * replayCache holds only the newest value; the code reads that value as current state through
     * replayCache.firstOrNull().
     */
    private val customerProfileChannel =
        MutableSharedFlow<CustomerProfile>(1, 0, BufferOverflow.DROP_OLDEST)
    val customerProfile = customerProfileChannel.asSharedFlow()

    private val conversationChannel =
        MutableSharedFlow<Conversation>(1, 0, BufferOverflow.DROP_OLDEST)
    val conversation = conversationChannel.asSharedFlow()

    private val senderChannel = MutableSharedFlow<Sender>(1, 0, BufferOverflow.DROP_OLDEST)
    val sender = senderChannel.asSharedFlow()

    private val availableChannelChannel =
        MutableSharedFlow<AvailableChannel>(1, 0, BufferOverflow.DROP_OLDEST)
    val availableChannel = availableChannelChannel.asSharedFlow()

    /**
     * Emits nothing until both a sender and a destination have been selected, and skips a pair
     * equal to the previous one.
     */
    val selectedSenderDestination =
        combine(sender, availableChannel) { s, d -> s to d }.distinctUntilChanged()

    private val tagsChannel =
        MutableSharedFlow<List<Tag>>(1, 0, BufferOverflow.DROP_OLDEST)
    val tags = tagsChannel.asSharedFlow()

    private val pagedTagsChannel =
        MutableSharedFlow<PagingData<Tag>>(1, 0, BufferOverflow.DROP_OLDEST)
    val pagedTags = pagedTagsChannel.asSharedFlow()

    /**
     * Loaded once per instance; fetchChannelsAndSenders returns it on every later call, whatever
     * conversation id is passed.
     */
    private var channelsAndSenders: ChannelsAndSenders? = null
    private var agentQueues: List<Queue>? = null
    /**
     * Each cache keeps a single id-to-object pair; fetching a different id replaces it.
     */
    private var assignedQueueCache: Pair<String, Queue>? = null
    private var assignedAgentCache: Pair<String, Agent>? = null
    /**
     * Set only by a successful fetchCustomer; updateAttribute fails until then.
     */
    private var customerId: String? = null
    /**
     * Set only after a successful download, so the download runs again on the next screen load if
     * it failed.
     */
    private var tagsLoaded: Boolean = false
    private var queuesLoaded: Boolean = false
    /**
     * Kept so that a new search cancels the previous one and only the latest query feeds
     * pagedTags.
     */
    private var searchTagsJob: Job? = null

    init {
        // Recomputes permissions on each conversation emission, one at a time, so a fetched or
        // updated conversation is always followed by fresh flags.
        conversationChannel
            .onEach { conversation ->
                val agent = agent
                permissionsChannel.value =
                    isConversationUpdateAllowed(agent, conversation)
            }
            .launchIn(viewModelScope)
    }

    fun selectDestination(destination: AvailableChannel, isFromUser: Boolean = false) {
        availableChannelChannel.tryEmit(destination)
        // The destination is emitted even before a conversation is loaded; only the analytics
        // event needs one.
        val conversation = conversationChannel.replayCache.firstOrNull() ?: return

        if (isFromUser) {
            analyticsManager.logEvent(
                AnalyticsManager.ConversationAttributeEvent.Updated(
                    conversation.id ?: "",
                    "To"
                )
            )
        }
    }

    fun selectSender(sender: Sender, isFromUser: Boolean) {
        senderChannel.tryEmit(sender)
        // Same pattern as selectDestination: the sender is stored first, and the event is logged
        // only when a conversation exists and the change came from the user.
        val conversation = conversationChannel.replayCache.firstOrNull() ?: return

        if (isFromUser) {
            analyticsManager.logEvent(
                AnalyticsManager.ConversationAttributeEvent.Updated(
                    conversation.id ?: "",
                    "From"
                )
            )
        }
    }

    fun removeTag(tagName: String) {
        viewModelScope.launch {
            val conversation = conversationChannel.replayCache.firstOrNull()
            // Without a loaded conversation id the call does nothing and the loading flag is left
            // untouched.
            val conversationId = conversation?.id ?: return@launch

            loadingChannel.value = true
            try {
                removeTagFromConversation.removeTag(conversationId, tagName)
            } catch (t: Throwable) {
                // Loading is cleared before the error event, because handleError may suspend until
                // a subscriber receives it.
                loadingChannel.value = false
                handleError(t)
                return@launch
            }

            // The cached list changes only after the server call succeeded, so a failure leaves
            // the shown tags as they were.
            removeTagFromCache(tagName)
            loadingChannel.value = false

            analyticsManager.logEvent(
                AnalyticsManager.ConversationAttributeEvent.Updated(
                    conversationId,
                    "Tags"
                )
            )
        }
    }

    private suspend fun removeTagFromCache(tagName: String) {
        val currentTags = tagsChannel.replayCache.firstOrNull()
        if (currentTags != null) {
            val tags = currentTags.toMutableList()
            // Removes every tag with that name; when no tag list was cached yet nothing is
            // emitted.
            tags.removeIf { it.name == tagName }
            tagsChannel.emit(tags)
        }
    }

    fun searchTags(tagName: String, exclude: Set<String>) {
        // Each query gets its own paging flow cached in viewModelScope; collectLatest drops pages
        // of a superseded load.
        searchTagsJob?.cancel()
        searchTagsJob = viewModelScope.launch {
            searchTags.search(tagName, exclude)
                .cachedIn(viewModelScope)
                .catch { handleError(it) }
                .collectLatest { pagedTagsChannel.emit(it) }
        }
    }

    fun updateConversationField(
        name: String,
        flow: suspend (Conversation) -> Conversation,
    ) {
        viewModelScope.launch {
            // Taken before the update runs so the catch below can put back the flags that applied
            // to the unchanged conversation.
            val permissions = permissionsChannel.value
            val conversation = conversationChannel.replayCache.firstOrNull()
            conversation ?: return@launch

            flowOf(conversation)
                .onStart { loadingChannel.value = true }
                .map { flow(it) }
                .onEach {
                    // Runs only after the transform returned, so a failed update logs no analytics
                    // event.
                    analyticsManager.logEvent(
                        AnalyticsManager.ConversationAttributeEvent.Updated(
                            it.id ?: "",
                            name
                        )
                    )
                }
                .onCompletion {
                    // onCompletion sits upstream of catch, so loading is cleared on both success
                    // and failure.
                    loadingChannel.value = false
                }
                .catch {
                    // Restore the permissions that were valid before the failed update
                    permissionsChannel.value = permissions
                    handleError(it)
                }
                .collect {
                    // Emitting the new conversation also makes the init collector recompute
                    // permissions for it.
                    conversationChannel.emit(it)
                }
        }
    }

    fun hasExistingConversation(destination: AvailableChannel): Boolean {
        // Null flags count as not default and not restricted; for example isDefault null,
        // isRestricted true and reason CONVERSATION_EXISTS gives true, while isRestricted null
        // gives false.
        return destination.isDefault != true && destination.isRestricted == true && destination.restrictionReason?.reasonType == ReasonType.CONVERSATION_EXISTS
    }

    override fun getZoneId(): ZoneId = agentZoneId

    override suspend fun fetchAssignedAgent(agentId: String?): Agent? {
        val cachedAgent = assignedAgentCache

        // A cached agent is reused only for the same id; a null id returns null without any call.
        if (cachedAgent?.second != null && cachedAgent.first == agentId) {
            return cachedAgent.second
        } else if (agentId == null) {
            return null
        }

        // On failure the result is null, the cache is left as it was and no error event is sent.
        return runCatching { agentsManager.getAgent(agentId) }
            .onSuccess { assignedAgentCache = agentId to it }.getOrNull()
    }

    override suspend fun fetchAssignedQueue(queueId: String?): Queue? {
        val cachedQueue = assignedQueueCache

        if (cachedQueue?.second != null && cachedQueue.first == queueId) {
            return cachedQueue.second
        } else if (queueId == null) {
            return null
        }

        // Same caching rule as fetchAssignedAgent, applied to the queue lookup.
        return runCatching { queuesManager.getQueue(queueId) }
            .onSuccess { assignedQueueCache = queueId to it }.getOrNull()
    }

    override fun getQueuesPagedData(queue: Queue?, searchQuery: String?): Flow<PagingData<Queue>> {
        // Cached in viewModelScope so the paged data survives new collectors until the ViewModel
        // is cleared.
        return queueRepo.getPagedQueues(searchQuery, queue)
            .cachedIn(viewModelScope)
    }

    override fun getAgentsPagedData(loggedAgent: Agent, accountIds: String?, queueIds: String?): Flow<PagingData<ConversationAgentViewModel.Agent>> {
        // Pages of 20 with an initial load of 20, starting from key 0.
        return Pager(
            PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            0
        ) {
            ConversationHandlingViewModelAgentsSource(
                loggedAgent,
                this,
                queueIds,
                accountIds
            )
        }.flow.cachedIn(viewModelScope)
    }

    override suspend fun updateAttribute(update: CustomerProfileAttributeUpdate): Boolean {
        var success = false
        loadingChannel.value = true

        try {
            // Throws when no customer was fetched successfully; the catch turns that into an error
            // event and a false result.
            val result = updateCustomerAttribute.update(
                customerId ?: throw IllegalStateException("Missing customerId"),
                update
            )

            // A response that arrives but is not SUCCESS is turned into an exception carrying the
            // server message, so it takes the same error path.
            if (result.statusCode != StatusCode.SUCCESS) {
                throw IllegalStateException(result.message)
            }

            success = true
        } catch (ex: Throwable) {
            handleError(ex)
        }

        loadingChannel.value = false

        return success
    }

    suspend fun fetchCustomerScreenData(customerId: String?, conversationId: String?, refresh: Boolean) {
        loadingChannel.value = true

        // The customer is fetched only when no profile is cached or a refresh is asked for;
        // fetchCustomer empties the cache on failure, so the next call tries again.
        if (customerProfileChannel.replayCache.isEmpty() || refresh) {
            fetchCustomer(customerId, conversationId)
        }

        loadingChannel.value = false
    }

    suspend fun fetchSetupScreenData(conversationId: String) {
        // Reset before loading so controls stay in the restricted state until permissions are
        // computed for the current conversation.
        permissionsChannel.value = ConversationPermissions(false)

        if (!queuesLoaded) {
            loadingChannel.value = true
            fetchQueues()
        }

        val conversation = conversationChannel.replayCache.firstOrNull()

        // A fetched conversation gets its permissions from the init collector; a cached one is not
        // emitted again, so its permissions are computed here.
        if (conversation == null) {
            loadingChannel.value = true
            fetchConversation(conversationId)
        } else {
            val agent = agent
            permissionsChannel.value =
                isConversationUpdateAllowed(agent, conversation)
        }

        loadingChannel.value = false
    }

    /**
     * Same flow as fetchSetupScreenData, but it loads tags and the conversation's tags instead of
     * queues.
     */
    suspend fun fetchDetailsScreenData(conversationId: String) {
        permissionsChannel.value = ConversationPermissions(false)

        if (!tagsLoaded) {
            loadingChannel.value = true
            fetchTags()
        }

        // Conversation tags are fetched only while none are cached; removeTag and fetch results
        // keep that cache current.
        if (tagsChannel.replayCache.isEmpty()) {
            loadingChannel.value = true
            fetchConversationTags(conversationId)
        }

        val conversation = conversationChannel.replayCache.firstOrNull()

        if (conversation == null) {
            loadingChannel.value = true
            fetchConversation(conversationId)
        } else {
            val agent = agent
            permissionsChannel.value =
                isConversationUpdateAllowed(agent, conversation)
        }

        loadingChannel.value = false
    }

    suspend fun fetchChannelsAndSenders(conversationId: String): ChannelsAndSenders? {
        // Returns the cached result without a call; a failed load is not cached, so it is retried
        // next time.
        channelsAndSenders?.let { return it }

        return try {
            getChannelsAndSenders.load(conversationId).also {
                channelsAndSenders = it
            }
        } catch (ex: Throwable) {
            handleError(ex)
            null
        }
    }

    suspend fun fetchConversation(conversationId: String) {
        // On failure an error event is sent and the current conversation stays as it was.
        val conversation = try {
            getConversation.load(conversationId)
        } catch (ex: Throwable) {
            handleError(ex)
            return
        }
        conversationChannel.tryEmit(conversation)
    }

    suspend fun fetchCustomer(customerId: String?, conversationId: String?) {
        // A blank or missing id publishes a placeholder profile carrying only the conversation id,
        // then empties the cache.
        if (customerId.isNullOrBlank()) {
            customerProfileChannel.tryEmit(CustomerProfile(conversationId = conversationId))
            // Cleared so that the customer is fetched again on the next screen load
            customerProfileChannel.resetReplayCache()
            return
        }

        runCatching { contactsManager.getCustomer(customerId) }
            .onFailure {
                customerProfileChannel.tryEmit(CustomerProfile(conversationId = conversationId))
                customerProfileChannel.resetReplayCache()
            }
            .onSuccess {
                // The id is stored only on success, so updateAttribute keeps using the last
                // customer that loaded.
                this.customerId = customerId
                customerProfileChannel.tryEmit(it)
            }
    }

    suspend fun fetchConversationTags(conversationId: String) {
        // A failure only logs; the tag list keeps its previous value and no error event is shown.
        runCatching {
            getConversationTags.load(conversationId)
        }.onSuccess { tagsChannel.emit(it) }
            .onFailure { Logger.log("Fetch conversation tags failed!") }
    }

    suspend fun fetchTags() {
        runCatching {
            downloadTags.download(999)
            tagsLoaded = true
        }.onFailure {
            // Cleared on failure so the next fetchDetailsScreenData downloads again.
            tagsLoaded = false
            Logger.log("Fetch tags failed!")
        }
    }

    suspend fun fetchQueues() {
        runCatching {
            queueRepo.loadQueues()
            queuesLoaded = true
        }.onFailure {
            // Cleared on failure so the next fetchSetupScreenData loads the queues again.
            queuesLoaded = false
            Logger.log("Fetch queues failed!")
        }
    }

    private suspend fun fetchAgentQueues(): List<Queue> {
        val cachedQueues = this.agentQueues
        if (cachedQueues != null) return cachedQueues

        return try {
            // Only a successful load is cached; a failure sends an error event and yields an empty
            // list for this check.
            getAgentQueues.load().queues.also { agentQueues = it }
        } catch (ex: Throwable) {
            handleError(ex)
            emptyList()
        }
    }

    private suspend fun handleError(ex: Throwable) {
        // Errors are mapped for this screen and sent to events, where the UI shows them.
        eventsChannel.emit(errorManager.mapError(ex, AnalyticsManager.Screen.CONVERSATIONS_HANDLING))
    }

    fun getDestinations(channelsAndSenders: ChannelsAndSenders?, messageChannel: MessageChannel): Set<AvailableChannel> {
        // A null input or null destinations gives an empty set; destinations without an id are
        // dropped and duplicates by equality collapse.
        return channelsAndSenders?.destinations?.asSequence()
            ?.filter { it.messageChannel == messageChannel }
            ?.filter { it.id != null }
            ?.filter { it.messageChannel != null }
            ?.distinct()
            ?.toSet()
            ?: emptySet()
    }

    private suspend fun isConversationUpdateAllowed(
        loggedAgent: Agent,
        conversation: Conversation
    ): ConversationPermissions {
        val rolePermissionManager = loggedAgent.rolePermissions()
        // The general update right is reused for four of the seven permission values below.
        val canUpdateConversation =
            loggedAgent.rolePermissions().canUpdateConversation(conversation)

        // The queue can only be changed when the conversation itself may be updated
        val canUpdateConversationQueue = canUpdateConversation &&
            rolePermissionManager.canUpdateConversationQueue(
                conversation,
                fetchAgentQueues().mapNotNull { it.id })

        // The from/to and assignee checks stand alone, while the queue permission also needs the
        // general update right.
        return ConversationPermissions(
            rolePermissionManager.canUpdateConversationFromTo(conversation),
            canUpdateConversationQueue,
            canUpdateConversation,
            canUpdateConversation,
            rolePermissionManager.canUpdateConversationAssignee(conversation),
            canUpdateConversation,
            canUpdateConversation
        )
    }

}
