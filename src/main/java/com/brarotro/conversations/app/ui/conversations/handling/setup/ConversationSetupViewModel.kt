/*
 * ViewModel behind a conversation setup screen: it keeps the chosen sender and destination, the
 * assigned agent and queue, the supported statuses and the current agent's queue ids as flows the
 * screen observes. Chooser rows for the From and To pickers are built from ChannelsAndSenders data
 * by filtering senders and destinations against each other. Attribute changes (assignee, priority,
 * queue, status) all go through one private update helper that toggles the inherited loading flow,
 * tracks analytics and restores the enabled state on failure. fetchSetupScreenData starts each
 * one-time load only until it has succeeded, and onConversationChanged refreshes agent and queue
 * through single-entry caches. Every reported failure ends in handleError, which clears loading
 * before emitting the mapped error.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.ui.conversations.handling.BaseConversationHandlingViewModel
import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions
import com.brarotro.conversations.app.ui.views.BottomSheetRow
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses
import com.brarotro.conversations.app.usecase.conversations.handling.AssignConversation
import com.brarotro.conversations.app.usecase.conversations.handling.ChangeConversationQueue
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation
import com.brarotro.conversations.app.usecase.queues.GetQueue
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.common.utils.title
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ChannelsAndSenders
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.utils.getColorIcon
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt-injected ViewModel whose use cases and managers are all supplied through the constructor;
 * the loading, enabled and errors flows it writes come from BaseConversationHandlingViewModel.
 */
@HiltViewModel
@FlowPreview
class ConversationSetupViewModel @Inject constructor(
    private val updateConversation: UpdateConversation,
    private val errorManager: ErrorManager,
    private val getAgent: GetAgent,
    private val agentsManager: AgentsManager,
    private val queueRepo: QueueRepo,
    private val analyticsManager: AnalyticsManager,
    private val assignConversation: AssignConversation,
    private val changeConversationQueue: ChangeConversationQueue,
    private val getQueue: GetQueue,
    private val supportedConversationStatuses: SupportedConversationStatuses,
    private val getAgentQueues: GetAgentQueues,
    private val conversationsManager: ConversationsManager
) : BaseConversationHandlingViewModel() {

    internal var lastCorrectSetup: LastCorrectSetup? = null

    /**
     * Single-entry cache of the last agent lookup keyed by its id; a lookup for a different id
     * replaces it, and it is written only after a successful fetch.
     */
    private var assignedAgentCache: Pair<String, Agent>? = null
    /**
     * The cached queue may be null when getQueue returned null, but fetchAssignedQueue only serves
     * non-null cached values, so a null result is fetched again on the next call.
     */
    private var assignedQueueCache: Pair<String, Queue?>? = null

    /**
     * replay = 1 gives late subscribers the last sender, and with no extra buffer plus
     * DROP_OLDEST, tryEmit never suspends and just replaces the replayed value.
     */
    private val _sender = MutableSharedFlow<Sender?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val sender = _sender.asSharedFlow()

    private val _destination = MutableSharedFlow<AvailableChannel?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val destination = _destination.asSharedFlow()

    /**
     * combine emits only after both sender and destination have emitted at least once, and
     * distinctUntilChanged drops a pair equal to the previous one.
     */
    val senderDestinationCombination = sender.combine(destination) { sender, destination ->
        sender to destination
    }.distinctUntilChanged()

    private val _queue = MutableStateFlow<Queue?>(null)
    val queue = _queue.asStateFlow()
    private val _assignedAgent = MutableStateFlow<Agent?>(null)
    val assignedAgent = _assignedAgent.asStateFlow()
    /**
     * Starts from the static sorted list so the screen has statuses before fetchStatuses replaces
     * them with the fetched ones.
     */
    private val _statuses = MutableStateFlow(SupportedConversationStatuses.statusesSorted)
    val statuses = _statuses.asStateFlow()
    /**
     * null means not loaded yet, which fetchSetupScreenData uses as its trigger; an empty list
     * means loaded with no queues.
     */
    private val _agentQueueIds = MutableStateFlow<List<String>?>(null)

    val agentQueueIds = _agentQueueIds.asStateFlow()

    /**
     * Both flags are set back to false on failure so the next fetchSetupScreenData call retries
     * the fetch.
     */
    private var queuesFetched = false
    private var statusesFetched = false

    /********************** PRIVATE **********************/
    private val isEnabledDestination: AvailableChannel.() -> Boolean = {
        channel.isEnabled()
    }

    /**
     * A null expected set yields false, so every sender is rejected when there are no destinations
     * to match against.
     */
    private val matchesSenderSet = { expectedSet: Set<Pair<String?, MessageChannel?>>?, sender: Sender ->
        expectedSet?.contains(sender.number to sender.channel) ?: false
    }

    private val matchesDestinationChannel = { selectedChannel: MessageChannel, destination: AvailableChannel ->
        destination.channel == selectedChannel
    }

    private val isToChooserRowEligible: AvailableChannel.() -> Boolean = {
        to.orEmpty().isNotBlank()
    }

    /**
     * With isInternalEmail set only EMAIL senders pass; otherwise every sender passes.
     */
    private val passesEmailFilter = { isInternalEmail: Boolean, sender: Sender ->
        (isInternalEmail && sender.channel == MessageChannel.EMAIL) || !isInternalEmail
    }

    private val hasNonBlankSenderNumber: Sender.() -> Boolean = {
        number.orEmpty().isNotBlank()
    }

    /**
     * A cache hit on the same id returns without a network call, e.g. two calls with "a1" fetch
     * once; a null id clears the agent, and a failed fetch also sets null without reporting an
     * error.
     */
    internal suspend fun fetchAssignedAgent(agentId: String?) {
        // When the cache is empty the destructuring falls back to a null id and null agent, so the
        // cache-hit check cannot match.
        val (cachedAgentId, cachedAssignedAgent) = assignedAgentCache ?: null to null
        if (cachedAssignedAgent != null && cachedAgentId == agentId) {
            this._assignedAgent.value = cachedAssignedAgent
            return
        }
        if (agentId == null) {
            this._assignedAgent.value = null
            return
        }
        // Exceptions from getAgent become a failed Result, and mapCatching runs the cache write
        // and state update only on success.
        runCatching {
            agentsManager.getAgent(agentId)
        }.mapCatching { newAgentResult ->
            assignedAgentCache = agentId to newAgentResult
            this._assignedAgent.value = newAgentResult
        }
            .getOrElse { this._assignedAgent.value = null }
    }

    /**
     * Same flow as fetchAssignedAgent: cache hit, null id clears the queue, failure sets null
     * silently.
     */
    internal suspend fun fetchAssignedQueue(queueId: String?) {
        val (cachedQueueId, cachedAssignedQueue) = assignedQueueCache ?: null to null
        if (cachedAssignedQueue != null && cachedQueueId == queueId) {
            this._queue.value = cachedAssignedQueue
            return
        }
        if (queueId == null) {
            this._queue.value = null
            return
        }
        runCatching {
            getQueue(queueId)
        }.mapCatching { newQueueResult ->
            assignedQueueCache = queueId to newQueueResult
            this._queue.value = newQueueResult
        }
            .getOrElse { this._queue.value = null }
    }

    /**
     * Resolves the current agent's id (empty string when it is null), lists that agent's queues
     * and keeps only the non-null queue ids; failures go to handleError.
     */
    private fun fetchAgentQueueIds() {
        viewModelScope.launch {
            runCatching {
                _agentQueueIds.value = getAgentQueues(getAgent.invoke().id.orEmpty())
                    .mapNotNull { it.id }
            }.getOrElse {
                handleError(it)
            }
        }
    }

    /**
     * The fetched queues are not kept here; only the success flag is recorded, which stops later
     * repeat fetches.
     */
    private fun fetchQueues() {
        viewModelScope.launch {
            runCatching {
                queueRepo.fetchQueues()
            }.fold(
                onSuccess = {
                    queuesFetched = true
                },
                onFailure = {
                    queuesFetched = false
                    handleError(it)
                }
            )
        }
    }

    private fun fetchStatuses() {
        viewModelScope.launch {
            runCatching {
                _statuses.value = supportedConversationStatuses.allStatuses()
            }.fold(
                onSuccess = {
                    statusesFetched = true
                },
                onFailure = {
                    statusesFetched = false
                    handleError(it)
                }
            )
        }
    }

    /**
     * The update lambda's returned Conversation is ignored; callers only see loading, enabled and
     * error state change.
     */
    private fun update(
        conversationId: String,
        attribute: String,
        update: (suspend (String) -> Conversation?)
    ) {
        viewModelScope.launch {
            // Captured so a failed update can put the enabled state back to what it was when the
            // update started.
            val prevEnabledState = enabled.value
            // A one-element flow is used so onStart and onCompletion set loading around the single
            // update, whether it succeeds or throws.
            flowOf(conversationId)
                .onStart { _loading.value = true }
                .onEach {
                    // The analytics event follows the update in the same block, so it is tracked
                    // only when the update did not throw.
                    update(it)
                    analyticsManager.trackEvent(AnalyticsManager.EventBuilder.ConversationAttributeChanged(attribute))
                }
                .onCompletion { _loading.value = false }
                .catch {
                    _enabled.value = prevEnabledState
                    handleError(it)
                }
                .collect()
        }
    }

    /********************** SHARED **********************/

    fun conversationUpdatePermissions(conversation: CurrentConversation): ConversationUpdatePermissions {
        // Uses an empty queue list while the agent's queue ids have not loaded, so permissions are
        // computed as if the agent belonged to no queues.
        val agent = getAgent.invoke()
        val queueIds = agentQueueIds.value ?: emptyList()
        return conversationUpdatePermissions(agent, queueIds, conversation)
    }

    /**
     * Drops senders with a blank number or a null readable name; row order follows the set's
     * iteration order.
     */
    fun createFromChooserRows(context: Context, senders: Set<Sender>): List<BottomSheetRow<Sender>> =
        senders
            .asSequence()
            .filter(hasNonBlankSenderNumber)
            .mapNotNull { sender ->
                sender.readableName?.let { readableName ->
                    BottomSheetRow(
                        readableName,
                        sender,
                        null,
                        null,
                        context.getDrawableCompat(sender.channel.getColorIcon())
                    )
                }
            }
            .toList()

    /**
     * Keeps destinations with a non-blank to whose from equals the current sender's number, then
     * sorts rows by the to text; e.g. destinations (to "+2", from "A") and (to "+1", from "B")
     * with sender number "A" give one row "+2".
     */
    fun createToChooserRows(
        context: Context,
        destinations: Set<AvailableChannel>,
        currentSender: Sender?
    ): List<BottomSheetRow<AvailableChannel>> =
        destinations
            .asSequence()
            .filter(isToChooserRowEligible)
            .groupBy { it.to }
            .mapValues { entry ->
                entry.value.filter { destination ->
                    val senderNumber = currentSender?.number
                    // A null sender or a sender without a number matches nothing, so the list
                    // comes back empty.
                    senderNumber != null && destination.from == senderNumber
                }
            }
            .values
            .flatten()
            .mapNotNull { channel ->
                val to = channel.to ?: return@mapNotNull null
                BottomSheetRow(
                    to,
                    channel,
                    null,
                    null,
                    context.getDrawableCompat(channel.channel.getColorIcon())
                )
            }
            .sortedBy { it.text }

    /**
     * Each load starts only if it has not yet completed: queues until fetchQueues succeeds, queue
     * ids while still null, statuses until fetchStatuses succeeds.
     */
    fun fetchSetupScreenData() {
        if (!queuesFetched) {
            _loading.value = true
            fetchQueues()
        }

        if (agentQueueIds.value == null) {
            _loading.value = true
            fetchAgentQueueIds()
        }

        if (!statusesFetched) {
            _loading.value = true
            fetchStatuses()
        }

        _loading.value = false
    }

    /**
     * Returns the known sender whose channel and number match the destination's channel and from,
     * both required non-null and non-blank; otherwise builds a Sender from the destination's
     * channel, passing its from value for both remaining arguments.
     */
    fun getCurrentSender(senders: Set<Sender>, currentDestination: AvailableChannel): Sender {
        val from = currentDestination.from
        val channel = currentDestination.channel
        val senderExists = senders.find { sender ->
            val sndr = sender.number
            sender.channel == channel && channel != null && sndr == from && !from.isNullOrBlank()
        }
        return senderExists ?: Sender(
            currentDestination.channel,
            currentDestination.from,
            currentDestination.from
        )
    }

    /**
     * Only a Normal input config is matched, and only on an exact from, to and channel match; any
     * other config, or null channel data, gives null.
     */
    fun getDestinationFromInputConfig(
        channelsAndSenders: ChannelsAndSenders?,
        chatInputConfig: ChatInputConfig?
    ): AvailableChannel? {
        return if (chatInputConfig is ChatInputConfig.Normal && channelsAndSenders != null) {
            channelsAndSenders.destinations?.find {
                it.from == chatInputConfig.from && it.to == chatInputConfig.to && it.channel == chatInputConfig.channel
            }
        } else {
            null
        }
    }

    /**
     * Keeps destinations on the requested channel that are enabled and have a non-blank to; a null
     * input gives an empty set.
     */
    fun getDestinations(
        allDestinations: Set<AvailableChannel>?,
        messageChannel: MessageChannel
    ): Set<AvailableChannel> = allDestinations
        ?.asSequence()
        ?.filter { matchesDestinationChannel(messageChannel, it) }
        ?.filter { it.isEnabledDestination() }
        ?.filter { isToChooserRowEligible(it) }
        ?.distinct()
        ?.toSet()
        .orEmpty()

    /**
     * Checks for an existing conversation with the given destination.
     * Returns the conversation ID if found, null otherwise.
     */
    suspend fun getExistingConversationId(destination: AvailableChannel): String? {
        val from = destination.from
        val to = destination.to
        val channel = destination.channel

        // Incomplete destinations return null without calling the conversations manager.
        if (from.isNullOrBlank() || to.isNullOrBlank() || channel == null) {
            return null
        }

        // Failures are logged and become null, so a caller cannot tell an error apart from "no
        // existing conversation".
        return runCatching {
            val restrictedChannel = conversationsManager.checkExistingConversation(from, to, channel)
            if (restrictedChannel.restrictionReason?.reasonType == ReasonType.CONVERSATION_EXISTS) {
                // The id is read from the restriction reason map and kept only if it is a String.
                restrictedChannel.restrictionReason?.reason?.get("conversationId") as? String
            } else {
                null
            }
        }.onFailure { e ->
            Timber.tag("ConversationSetupViewModel").e(e, "getExistingConversationId() failed")
        }.getOrNull()
    }

    /**
     * Collects the distinct (from, channel) pairs of enabled destinations, then keeps enabled
     * senders with a non-blank number whose (number, channel) pair is among them; e.g. a
     * destination from "A" on SMS admits sender "A" on SMS but not "A" on EMAIL.
     */
    fun getSenders(channelsAndSenders: ChannelsAndSenders?, isInternalEmail: Boolean): Set<Sender> {
        val expectedSet = channelsAndSenders?.destinations
            ?.asSequence()
            ?.filter { it.channel.isEnabled() && !it.from.isNullOrBlank() }
            ?.map { it.from to it.channel }
            ?.distinct()
            ?.toSet()

        return channelsAndSenders?.senders
            ?.asSequence()
            ?.filter { it.channel.isEnabled() && !it.number.isNullOrBlank() }
            ?.filter { matchesSenderSet(expectedSet, it) }
            ?.filter {
                passesEmailFilter(
                    isInternalEmail,
                    it
                )
            }
            ?.groupBy { it.channel }
            ?.toSortedMap(compareBy { it?.name })
            ?.flatMap { entry -> entry.value.sortedBy { it.title() } }
            ?.toSet()
            .orEmpty()
    }

    /**
     * Loading is cleared before the error is emitted so the screen is not left in a loading state
     * once an error is shown.
     */
    suspend fun handleError(throwable: Throwable) {
        _loading.emit(false)
        _errors.emit(
            errorManager.handle(throwable, AnalyticsManager.Screen.CONVERSATIONS_HANDLING)
        )
    }

    /**
     * Agent and queue are loaded concurrently in a background coroutine, while the enabled state
     * is set right away without waiting for them.
     */
    fun onConversationChanged(
        conversation: CurrentConversation,
        conversationUpdatePermissions: ConversationUpdatePermissions
    ) {
        viewModelScope.launch {
            runCatching {
                awaitAll(
                    async { fetchAssignedAgent(conversation.agentId) },
                    async { fetchAssignedQueue(conversation.queueId) },
                )
            }.onFailure(Timber::e)
        }
        _enabled.value = conversationUpdatePermissions
    }

    fun onDestinationChanged(destination: AvailableChannel?, trackEvent: Boolean = false) {
        // tryEmit cannot fail with this flow's buffer settings; the new value replaces the
        // replayed one.
        _destination.tryEmit(destination)

        // Analytics are tracked only for user-driven changes (trackEvent) and never for a cleared
        // destination.
        if (trackEvent && destination != null) {
            analyticsManager.trackEvent(AnalyticsManager.EventBuilder.ConversationAttributeChanged("To"))
        }
    }

    fun onSenderChanged(sender: Sender?, trackEvent: Boolean = false) {
        _sender.tryEmit(sender)

        if (trackEvent && sender != null) {
            analyticsManager.trackEvent(
                AnalyticsManager.EventBuilder.ConversationAttributeChanged("From")
            )
        }
    }

    /**
     * True for social channels and internal conversations, where the From/To setup is skipped.
     */
    fun skipFromToInit(conversation: CurrentConversation): Boolean {
        return conversation.channel?.isSocial == true || conversation.channel == ConversationChannel.INTERNAL
    }

    /**
     * A null agent passes a null id to assignConversation.
     */
    fun updateAssignee(conversationId: String, agent: Agent?) {
        update(conversationId, "Assignee") { id ->
            assignConversation(id, agent?.id)
        }
    }

    fun updatePriority(conversationId: String, priority: Priority) {
        update(conversationId, "Priority") { id ->
            updateConversation(id, UpdateConversationData(priority = priority))
        }
    }

    /**
     * A null queue passes a null id to changeConversationQueue.
     */
    fun updateQueue(conversationId: String, queue: Queue?) {
        update(conversationId, "Queue") { id ->
            changeConversationQueue(id, queue?.id)
        }
    }

    fun updateStatus(conversationId: String, conversationStatus: ConversationStatus) {
        update(conversationId, "Status") { id ->
            updateConversation(id, UpdateConversationData(status = conversationStatus))
        }
    }
}
