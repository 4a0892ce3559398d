/*
 * Backs the screen for starting a conversation: it turns user actions and deeplinks into updates
 * of a single view state and sends one-off events for navigation, calls and errors. Picking a
 * sender or destination re-filters the destinations and then asks the conversations manager
 * whether that sender, destination and channel combination is restricted. The returned restricted
 * channel drives both the toolbar button and the later choice between opening an existing
 * conversation, creating a new one or starting an outbound call. The create or open action needs a
 * completed check, because without a restricted channel it only reports a missing channel error;
 * the deeplink path runs the whole sequence in one coroutine.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract.Event
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract.State
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.usecase.ObserveNetworkState
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabled
import com.brarotro.conversations.app.usecase.contacts.GetStartConversationSenders
import com.brarotro.conversations.app.usecase.contacts.SenderManagement
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses
import com.brarotro.conversations.app.utils.voiceClientType
import com.brarotro.conversations.app.utils.getConversationId
import com.brarotro.conversations.app.utils.onBecomeAvailable
import com.brarotro.conversations.common.utils.findCustomer
import com.brarotro.conversations.common.utils.isPhoneBased
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.common.utils.toCustomer
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.LivechatManager
import com.brarotro.conversations.sdk.models.NetworkState
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AtomicPermission
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.BlockableDestination
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.compose.toDestinationTextFieldItems
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.SearchBlockableCustomersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CreateConversationViewModel @Inject constructor(
    private val errorManager: ErrorManager,
    private val conversationsManager: ConversationsManager,
    private val livechatManager: LivechatManager,
    private val searchCustomers: SearchBlockableCustomersUseCase,
    private val getStartConversationSenders: GetStartConversationSenders,
    private val observeNetworkState: ObserveNetworkState,
    private val newConvLinkCustomer: NewConvLinkCustomerUseCase,
    private val supportedConversationStatuses: SupportedConversationStatuses,
    private val getAgent: GetAgent,
    private val senderManagement: SenderManagement,
    private val isAtomicPermissionEnabled: IsAtomicPermissionEnabled,
) : BaseComposeViewModel<State, Event, Action>(
    State(assignee = getAgent())
) {

    /**
     * Generation counter for restricted-channel checks: each check takes the next value, and only
     * the check holding the latest value may write its result into the state.
     */
    private var restrictedChannelRequestId = 0

    /**
     * Runs for the ViewModel's whole lifetime in viewModelScope, so a regained network repeats the
     * restriction check for the current sender and destination.
     */
    init {
        // Handle network state changes
        getNetworkStateFlow()
            .onBecomeAvailable {
                refreshRestrictedChannel()
            }
            .onEach { networkState ->
                if (networkState == NetworkState.UNAVAILABLE) {
                    updateState {
                        copy(toolbarAction = toolbarAction.setEnabled(false))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI actions. Each action either changes state directly or delegates to
     * a helper that may launch its own coroutine.
     */
    override fun processViewAction(action: Action) {
        when (action) {
            Action.FetchSenders -> fetchSenders()
            is Action.SetFrom -> setFrom(action.sender)
            is Action.FetchCustomers -> fetchCustomers(action.query)
            is Action.SetTo -> setTo(action.destination)
            Action.CreateOrOpenConversation -> createOrOpenConversation()
            is Action.SetPriority -> updateState { copy(priority = action.priority) }
            is Action.SetStatus -> updateState { copy(status = action.status) }
            Action.SetSupportedStatuses -> setSupportedStatuses()
            is Action.SetQueue -> updateState {
                copy(
                    queue = action.queue,
                    assignee =
                        if (isCallsChannel()) assignee
                        else null,
                )
            }
            is Action.SetAssignee -> updateState { copy(assignee = action.agent) }
            is Action.OpenDeeplink -> processDeeplink(
                from = action.from,
                to = action.to,
                channel = action.channel,
                templateId = action.templateId,
                topic = action.topic
            )
        }
    }

    private fun setSupportedStatuses() {
        viewModelScope.launch {
            // Loaded asynchronously, so the status picker keeps its previous list until this call
            // returns.
            val statuses = supportedConversationStatuses.notClosedStatuses()
            updateState { copy(supportedStatuses = statuses) }
        }
    }

    /**
     * Reads the channel of the last restriction check, not the selected sender. Before any check
     * succeeds this is false, even when a CALLS sender is chosen.
     */
    private fun isCallsChannel(): Boolean =
        viewState.value.restrictedChannel?.channel == MessageChannel.CALLS

    /**
     * refreshRestrictedChannel is false only for deeplinks, which run the check themselves with
     * explicit values right after setting both fields.
     */
    private fun setFrom(sender: SenderPickerItem.Value, refreshRestrictedChannel: Boolean = true) {
        val currentTo = viewState.value.to
        // Update destination value according to new sender
        val updatedTo = when (currentTo) {
            is DestinationTextFieldItem.Existing -> listOfNotNull(currentTo.customer)
                .filterValidDestinations(sender)
                .firstOrNull()
                ?: DestinationTextFieldItem.NotValid(currentTo.displayName())

            is DestinationTextFieldItem.New -> {
                // A typed number or address is kept only when the new sender is phone-based or
                // email. Otherwise it becomes NotValid. Any other kind of current value, including
                // NotValid, is cleared to null.
                if (sender.channel.isPhoneBased() || sender.channel == MessageChannel.EMAIL) {
                    currentTo
                } else {
                    DestinationTextFieldItem.NotValid(currentTo.displayName())
                }
            }

            else -> null
        }
        // With sender management on, the queues come from the loaded sender entry with the same
        // channel and number, or an empty list when no entry matches. When it is off, queues stay
        // null and the current queue is kept.
        val queues: List<Queue>? = when {
            senderManagement.isEnabled() -> viewState.value.senders
                ?.find { it.sender.channel == sender.channel && it.sender.number == sender.number }
                ?.queues
                ?: emptyList()

            else -> null
        }

        // All sender-dependent fields change in one state update so the UI never shows a mix of
        // old and new values. A CALLS sender forces OPEN status and the logged agent as assignee,
        // and locks both fields.
        updateState {
            copy(
                from = sender,
                destinations = customers.filterValidDestinations(sender),
                to = updatedTo,
                status = if (sender.channel == MessageChannel.CALLS) ConversationStatus.OPEN else status,
                isStatusFieldEnabled = sender.channel != MessageChannel.CALLS,
                queue = if (senderManagement.isEnabled()) queues?.firstOrNull() else queue,
                queues = queues,
                assignee = if (sender.channel == MessageChannel.CALLS) getAgent() else assignee,
                isAssigneeFieldEnabled = sender.channel != MessageChannel.CALLS,
            )
        }
        // The check runs after the state update, so refreshRestrictedChannel reads the new sender.
        if (refreshRestrictedChannel) {
            refreshRestrictedChannel()
        }
    }

    private fun fetchSenders() {
        val existingSenders = viewState.value.senders
        // Senders are fetched only while the list is null or empty. After a failure the list is
        // left unchanged, so the next FetchSenders action tries again.
        if (existingSenders.isNullOrEmpty()) {
            viewModelScope.launch {
                updateState { copy(fromLoading = true) }
                val result = kotlin.runCatching {
                    // Email senders are dropped from the picker list even though setFrom accepts
                    // EMAIL for typed destinations.
                    getStartConversationSenders().orEmpty().filter { img -> img.sender.channel != MessageChannel.EMAIL }
                }
                result.exceptionOrNull()?.let { exception ->
                    Timber.e(exception, "Failed to fetch senders.")
                    updateState { copy(fromLoading = false) }
                }
                result.onSuccess { senders ->
                    updateState {
                        copy(
                            fromLoading = false,
                            senders = senders,
                        )
                    }
                }
            }
        }
    }

    /**
     * Each query starts its own coroutine. The destinations are filtered against the sender
     * selected when the result arrives, not when the query was sent.
     */
    private fun fetchCustomers(query: String) {
        viewModelScope.launch {
            updateState { copy(toLoading = true) }
            val result = kotlin.runCatching {
                searchCustomers(query)
            }
            result.exceptionOrNull()?.let { exception ->
                Timber.e(exception, "Failed to fetch customers.")
                // On failure the UI gets FetchDestinationsError, and the previous customers and
                // destinations stay in place.
                sendEvent { Event.FetchDestinationsError }
                updateState { copy(toLoading = false) }
            }
            result.onSuccess { customers ->
                updateState {
                    copy(
                        toLoading = false,
                        customers = customers,
                        destinations = customers.filterValidDestinations(from)
                    )
                }
            }
        }
    }

    /**
     * Filters customers to get their destinations valid for given sender
     */
    fun List<BlockableCustomer>.filterValidDestinations(
        sender: SenderPickerItem.Value?
    ): Set<DestinationTextFieldItem.Existing> {
        // Without a sender no destination can be valid, so the result is an empty set. The
        // sender's number is passed along to the item conversion together with the predicate.
        return if (sender != null) {
            toDestinationTextFieldItems({ destination ->
                destination.isValidForSender(sender)
            }, sender.number)
        } else {
            emptySet()
        }
    }

    /**
     * The channels must match. For LIVE_CHAT the destination's ottAppId must also equal the sender
     * number: a destination with ottAppId X fits only a live chat sender whose number is X.
     */
    private fun BlockableDestination.isValidForSender(sender: SenderPickerItem.Value): Boolean =
        channel == sender.channel && when (sender.channel) {
            MessageChannel.LIVE_CHAT -> ottAppId == sender.number
            else -> true
        }

    private fun setTo(destination: DestinationTextFieldItem, refreshRestrictedChannel: Boolean = true) {
        viewModelScope.launch {
            // Existing destinations are resolved through the livechat registration lookup first.
            // Typed or NotValid values are stored unchanged.
            val updatedTo = if (destination is DestinationTextFieldItem.Existing) {
                destination.updateLivechatDestination()
            } else {
                destination
            }
            updateState { copy(to = updatedTo) }
            // Runs in the same coroutine after `to` has been stored, so the check sees the
            // resolved destination.
            if (refreshRestrictedChannel) {
                refreshRestrictedChannel()
            }
        }
    }

    private fun setTemplate(templateId: String?) {
        updateState { copy(templateId = templateId) }
    }

    private fun setTopic(topic: String?) {
        updateState { copy(topic = topic) }
    }

    /**
     * Takes one snapshot of the state so sender, destination, name and restriction all come from
     * the same moment.
     */
    private fun createOrOpenConversation() {
        val currentState = viewState.value
        createOrOpenConversation(
            from = currentState.from?.number,
            to = currentState.to?.number(),
            customerName = currentState.to?.displayName(),
            restrictedChannel = currentState.restrictedChannel,
        )
    }

    /**
     * The order matters. A missing channel or a blocklisted pair stops first. An existing
     * conversation is opened before sender and destination are checked, so it opens even with a
     * blank destination. Only then does the channel choose between a call and a new conversation.
     */
    private fun createOrOpenConversation(
        from: String?,
        to: String?,
        customerName: String?,
        restrictedChannel: RestrictedChannel?
    ) {
        val messageChannel = restrictedChannel?.channel
        if (restrictedChannel == null || messageChannel == null) {
            handleError(IllegalStateException("Missing channel value."))
            return
        }
        val reason = restrictedChannel.restrictionReason
        // Only a reason marked CONVERSATION_EXISTS or LIVECHAT_SINGLETHREAD_CONVERSATION_EXISTS is
        // used here. A blank id falls through to creation.
        val conversationId = reason?.reason?.getConversationId()
        val reasonType = reason?.reasonType
        if (reasonType == ReasonType.SENDER_DESTINATION_COMBINATION_BLOCKLISTED) {
            sendEvent { Event.DestinationBlockedError }
            return
        }
        val conversationExists = reasonType == ReasonType.CONVERSATION_EXISTS ||
            reasonType == ReasonType.LIVECHAT_SINGLETHREAD_CONVERSATION_EXISTS
        if (conversationExists && !conversationId.isNullOrBlank()) {
            openConversation(conversationId, messageChannel, customerName, viewState.value.templateId)
            return
        }
        if (from.isNullOrBlank() || to.isNullOrBlank()) {
            handleError(IllegalStateException("Missing sender or destination value."))
            return
        }
        if (messageChannel == MessageChannel.CALLS) {
            createAndStartCall(from, to, customerName)
        } else {
            createAndOpenConversation(from, to, messageChannel, customerName)
        }
    }

    private fun createAndOpenConversation(
        from: String,
        to: String,
        messageChannel: MessageChannel,
        customerName: String?
    ) {
        viewModelScope.launch {
            // Loading is cleared at the end, after either branch, so a failed create does not
            // leave the spinner running.
            updateState { copy(loading = true) }
            val result = kotlin.runCatching {
                // Status, priority, topic, queue and assignee are read when the request is made,
                // not when the action was sent.
                val state = viewState.value
                conversationsManager.createConversation(
                    CreateConversationData(
                        agentId = state.assignee?.id,
                        status = state.status,
                        priority = state.priority,
                        topic = state.topic,
                        queueId = state.queue?.id
                    ),
                    null
                )
            }
            result.onSuccess {
                // A missing conversation id becomes an empty string. linkCustomerToConversation
                // then returns early, but the open event is still sent with the empty id.
                val conversationId = it.first?.id.orEmpty()
                // Linking runs before navigation and suspends until it finishes. A failed link is
                // only logged and does not block opening.
                linkCustomerToConversation(conversationId, to, messageChannel)
                openConversation(
                    conversationId = conversationId,
                    messageChannel = messageChannel,
                    customerName = customerName,
                    templateId = viewState.value.templateId,
                    conversationStatus = it.first?.status,
                    conversationPriority = it.first?.priority,
                    emptyConversationData = EmptyConversationData(
                        from = from,
                        to = to,
                        channel = messageChannel
                    ),
                )
            }
            result.exceptionOrNull()?.let {
                Timber.e(it, "Failed to create conversation.")
                handleError(it)
            }
            updateState { copy(loading = false) }
        }
    }

    /**
     * Outbound calls are created with the logged agent as owner. The state's status, priority,
     * queue and assignee are applied afterwards through updateConversation.
     */
    private fun createAndStartCall(
        from: String,
        to: String,
        customerName: String?
    ) {
        viewModelScope.launch {
            updateState { copy(loading = true) }
            val result = kotlin.runCatching {
                conversationsManager.createOutboundCallConversation(
                    OutboundCallConversationData(
                        from = from,
                        to = to,
                        agentId = getLoggedAgent().id.orEmpty()
                    )
                )
            }
            // Each async block is awaited at once, so the update finishes before the link starts
            // and both finish before StartCall is sent.
            result.onSuccess { outboundCallConversation ->
                async { updateConversation(outboundCallConversation.conversationId) }.await()
                async { linkCustomerToConversation(outboundCallConversation.conversationId, to, MessageChannel.CALLS) }.await()
                sendEvent {
                    Event.StartCall(
                        peer = customerName.orEmpty(),
                        conversationId = outboundCallConversation.conversationId.orEmpty(),
                        from = from,
                        to = to,
                        callType = to.voiceClientType(),
                    )
                }
            }
            result.exceptionOrNull()?.let {
                Timber.e(it, "Failed to create call conversation.")
                // A blocklisted destination is recognized only by this text in the exception
                // message. It gets the same blocked event as a restriction check; any other
                // failure goes through handleError.
                if (it.message?.contains("Destination is blocklisted.") == true) {
                    sendEvent { Event.DestinationBlockedError }
                } else {
                    handleError(it)
                }
            }
            updateState { copy(loading = false) }
        }
    }

    /**
     * Swaps the destination number for the registration's legacyId when one is returned. A blank
     * number skips the lookup, and a failed lookup or blank legacyId keeps the original number.
     */
    internal suspend fun DestinationTextFieldItem.Existing.updateLivechatDestination(): DestinationTextFieldItem.Existing {
        val number = number()
        if (number.isBlank()) {
            return this
        }
        val result = kotlin.runCatching {
            livechatManager.getLivechatRegistration(number)
        }
        result.exceptionOrNull()?.let { throwable ->
            Timber.e(throwable, "Failed to get livechat registration.")
        }
        return copy(
            destinationItem = destinationItem.copy(
                number = result.getOrNull()?.payload?.legacyId?.takeIfNotBlank() ?: number
            )
        )
    }

    /**
     * Blank conversation ids are ignored. The customer comes from the selected Existing
     * destination, or else from the loaded customers matched by number and channel. Failures are
     * logged and never reach the UI.
     */
    internal suspend fun linkCustomerToConversation(
        conversationId: String?,
        customerNumber: String,
        channel: MessageChannel,
    ) {
        if (conversationId.isNullOrBlank()) {
            return
        }
        val result = kotlin.runCatching {
            val customer = (viewState.value.to as? DestinationTextFieldItem.Existing)?.customer?.toCustomer()
                ?: viewState.value.customers.findCustomer(customerNumber, channel)
            newConvLinkCustomer(conversationId, customerNumber, channel, customer)
        }
        result.exceptionOrNull()?.let {
            Timber.e(it, "Failed to link customer.")
        }
    }

    /**
     * Copies status, priority, queue and agent from the current state onto a conversation created
     * without them. Blank ids are ignored and failures only logged.
     */
    internal suspend fun updateConversation(conversationId: String?) {
        if (conversationId.isNullOrBlank()) {
            return
        }
        val result = kotlin.runCatching {
            val state = viewState.value
            conversationsManager.updateConversation(
                conversationId,
                UpdateConversationData(
                    status = state.status,
                    priority = state.priority,
                    queueId = state.queue?.id,
                    agentId = state.assignee?.id,
                )
            )
        }
        result.exceptionOrNull()?.let {
            Timber.e(it, "Failed to update conversation.")
        }
    }

    private fun openConversation(
        conversationId: String,
        messageChannel: MessageChannel,
        customerName: String?,
        templateId: String? = null,
        conversationStatus: ConversationStatus? = null,
        conversationPriority: Priority? = null,
        emptyConversationData: EmptyConversationData? = null,
    ) {
        // Packs the channel, status, priority, template and optional empty-conversation data into
        // navigation arguments and emits them as a single OpenConversation event.
        val channel = messageChannel.toConversationChannel()
        val args = ConversationChatFragmentArgs(
            conversationId = conversationId,
            customerName = customerName,
            conversationChannel = channel,
            conversationStatus = conversationStatus,
            conversationPriority = conversationPriority,
            emptyConversationData = emptyConversationData,
            templateId = templateId,
        )
        sendEvent { Event.OpenConversation(args = args) }
    }

    private fun getNetworkStateFlow(): StateFlow<NetworkState> {
        return observeNetworkState()
    }

    private fun getLoggedAgent(): Agent {
        return getAgent()
    }

    /**
     * Runs fill, check and create in one coroutine. Sender and destination are set without their
     * own checks. The check then uses the deeplink values directly, because setTo stores `to` in a
     * coroutine of its own that may not have finished yet.
     */
    private fun processDeeplink(
        from: String,
        to: String,
        channel: MessageChannel,
        templateId: String?,
        topic: String?
    ) {
        viewModelScope.launch {
            if (isConversationStartDisabled()) {
                sendEvent { Event.MissingCreateConvPermission }
                return@launch
            }
            setFrom(SenderPickerItem.Value(channel, from), false)
            setTo(DestinationTextFieldItem.New(to), false)
            // Templates are stored only for non-call channels. The topic is stored for every
            // channel.
            if (channel != MessageChannel.CALLS) {
                setTemplate(templateId)
            }
            setTopic(topic)
            val restrictedChannel = refreshAndGetRestrictedChannel(from, to, channel)
            createOrOpenConversation(from, to, to, restrictedChannel)
        }
    }

    /**
     * Snapshots the current sender and destination at call time. The returned Job lets a caller
     * wait for or cancel the check.
     */
    internal fun refreshRestrictedChannel(): Job = with(viewState.value) {
        viewModelScope.launch {
            refreshAndGetRestrictedChannel(
                from = from?.number,
                to = to?.number(),
                channel = from?.channel
            )
        }
    }

    private suspend fun refreshAndGetRestrictedChannel(
        from: String?,
        to: String?,
        channel: MessageChannel?
    ): RestrictedChannel? {
        // Example: checks 1 and 2 overlap. When check 1 returns, the counter is already 2, so
        // check 1 only returns its result and leaves the state to check 2.
        val requestId = ++restrictedChannelRequestId
        // The blocked flag is cleared and the toolbar disabled before the outcome is known, so a
        // stale enabled button cannot act on the old combination.
        updateState { copy(isToBlocked = false, toolbarAction = toolbarAction.setEnabled(false)) }
        // Missing input or any network state other than AVAILABLE clears the restricted channel.
        // Creating or opening then reports a missing channel until a new check succeeds.
        if (from.isNullOrBlank() || to.isNullOrBlank() || channel == null ||
            getNetworkStateFlow().value != NetworkState.AVAILABLE
        ) {
            updateState { copy(loading = false, restrictedChannel = null) }
            return null
        }
        updateState { copy(loading = true) }
        val result = kotlin.runCatching {
            conversationsManager.checkExistingConversation(from, to, channel)
        }
        // A newer check has started since this one, so its result must not touch the state.
        if (requestId != restrictedChannelRequestId) {
            return result.getOrNull()
        }
        result.onSuccess { restrictedChannel ->
            updateState { copy(loading = false, restrictedChannel = restrictedChannel) }
            updateActionButton(restrictedChannel)
        }
        // A failed check shows an error and leaves the toolbar disabled. The previous restricted
        // channel stays in the state.
        result.exceptionOrNull()?.let {
            Timber.e(it, "Failed to check whether conversation exists.")
            handleError(it)
            updateState { copy(loading = false, toolbarAction = toolbarAction.setEnabled(false)) }
        }
        return result.getOrNull()
    }

    /**
     * A failed permission lookup counts as not disabled, so the deeplink goes ahead.
     */
    private suspend fun isConversationStartDisabled(): Boolean {
        return kotlin.runCatching {
            isAtomicPermissionEnabled(AtomicPermission.CONVERSATIONS_START_DISABLED)
        }.getOrDefault(false)
    }

    /**
     * Maps the check result to the toolbar button. Unrestricted gives Call for CALLS and Create
     * otherwise. An existing conversation gives Open, enabled only when its id can be read.
     */
    private fun updateActionButton(restrictedChannel: RestrictedChannel) {
        when (restrictedChannel.isRestricted) {
            false -> {
                if (restrictedChannel.channel == MessageChannel.CALLS) {
                    updateState { copy(toolbarAction = ToolbarAction.Call()) }
                } else {
                    updateState { copy(toolbarAction = ToolbarAction.Create()) }
                }
            }

            true -> {
                val reasonType = restrictedChannel.restrictionReason?.reasonType
                when (reasonType) {
                    ReasonType.CONVERSATION_EXISTS,
                    ReasonType.LIVECHAT_SINGLETHREAD_CONVERSATION_EXISTS -> {
                        val conversationId = restrictedChannel.restrictionReason?.reason?.getConversationId()
                        val isEnabled = !conversationId.isNullOrBlank()
                        updateState { copy(toolbarAction = ToolbarAction.Open(isEnabled)) }
                    }

                    // Expired or missing sessions and closed ABC conversations still allow
                    // creating a new conversation, so Create stays enabled.
                    ReasonType.WHATSAPP_SESSION_EXPIRED,
                    ReasonType.FACEBOOK_SESSION_EXPIRED,
                    ReasonType.INSTAGRAM_SESSION_EXPIRED,
                    ReasonType.KAKAO_SANGDAM_SESSION_NOT_FOUND,
                    ReasonType.ABC_CLOSE_CONVERSATION,
                    -> updateState { copy(toolbarAction = ToolbarAction.Create()) }

                    // A blocklisted pair marks the destination as blocked and shows a disabled
                    // Create.
                    ReasonType.SENDER_DESTINATION_COMBINATION_BLOCKLISTED -> {
                        updateState { copy(isToBlocked = true, toolbarAction = ToolbarAction.Create(false)) }
                    }

                    else -> {
                        // Any other or missing reason is logged and leaves a disabled Create
                        // button.
                        Timber.e("Conversation is restricted with reason $reasonType.")
                        updateState { copy(toolbarAction = ToolbarAction.Create(false)) }
                    }
                }
            }
        }
    }

    /**
     * The error manager turns the throwable into a screen-specific error value, which is emitted
     * to the UI as an Error event.
     */
    private fun handleError(throwable: Throwable) {
        val error = errorManager.handle(throwable, AnalyticsManager.Screen.CREATE_CONVERSATION)
        sendEvent { Event.Error(error) }
    }
}
