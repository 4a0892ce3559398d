/*
 * Holds the state and actions behind one conversation's chat screen. Screen state is a single
 * MutableStateFlow of ChatState, and every write goes through updateState, so each change
 * publishes a copied value. Call availability is decided in two stages: checkCallsAvailability
 * says whether a call button belongs on the channel, and canStartCall checks role permissions and
 * blocked destinations to decide whether it is enabled. refreshCallButton joins the two stages.
 * Most remote work runs in viewModelScope, but marking as seen and closing empty conversations run
 * in the injected agent scope, so clearing this view model does not cancel them.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.notifications.MessageNotificationHelper
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.agent.AgentConversationMessage
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.call.webrtc.GetActiveCall
import com.brarotro.conversations.app.usecase.contacts.SenderManagement
import com.brarotro.conversations.app.usecase.conversations.DraftDelete
import com.brarotro.conversations.app.usecase.conversations.IsGuestCallConversation
import com.brarotro.conversations.app.usecase.conversations.MarkConversationAsSeen
import com.brarotro.conversations.app.usecase.conversations.MarkMessageAsUnseen
import com.brarotro.conversations.app.usecase.conversations.MyWorkConversations
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation
import com.brarotro.conversations.app.usecase.livechat.GetLivechatWidget
import com.brarotro.conversations.app.usecase.login.SendLogoutIntent
import com.brarotro.conversations.app.usecase.macros.GetMacroExceptions
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.common.managers.RolePermissionManager
import com.brarotro.conversations.common.managers.canStartCall
import com.brarotro.conversations.common.managers.canUpdateConversation
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.rolePermissions
import com.brarotro.conversations.common.utils.toNewGw2Format
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

private const val MACRO_EXCEPTION_CHECK_DELAY_SECONDS = 2

@HiltViewModel
class ConversationChatViewModel @Inject constructor(
    private val agentConversationMessage: AgentConversationMessage,
    private val updateConversation: UpdateConversation,
    private val errorManager: ErrorManager,
    private val analyticsManager: AnalyticsManager,
    private val getAgent: GetAgent,
    private val sessionManager: SessionManager,
    private val messageNotificationHelper: MessageNotificationHelper,
    private val sendLogoutIntent: SendLogoutIntent,
    private val getActiveCall: GetActiveCall,
    private val markConversationAsSeenUseCase: MarkConversationAsSeen,
    @AgentScope private val agentScope: CoroutineScope,
    private val supportedConversationStatuses: SupportedConversationStatuses,
    private val getMacroExceptions: GetMacroExceptions,
    private val getLivechatWidget: GetLivechatWidget,
    private val senderManagement: SenderManagement,
    private val isGuestCallConversation: IsGuestCallConversation,
    private val draftDelete: DraftDelete,
    private val markMessageAsUnseen: MarkMessageAsUnseen,
    private val myWorkConversations: MyWorkConversations,
    private val getBlockedDestinations: GetBlockedDestinationsUseCase,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Built on first use from the current agent's role permissions and then kept for the life of
     * the view model. A later change to the agent's roles is not picked up here.
     */
    private val rolePermissionManager: RolePermissionManager by lazy { getAgent().rolePermissions() }
    /**
     * The screen must assign this before any method that reads it runs, because reading a lateinit
     * before assignment throws. deleteDraft, markMessageAsUnseen, the guest-call branch of
     * checkCallsAvailability and ChatDestinationListener all read it.
     */
    lateinit var conversationId: String
    /**
     * Flags the screen reads and writes directly. In this class, only markMessageAsUnseen sets
     * wasMessageMarkedAsUnseen, and nothing here resets either flag.
     */
    var wasMessageCreated: Boolean = false
    var wasMessageMarkedAsUnseen: Boolean = false

    /**
     * Starts as OPEN with the statically sorted status list. setConvStatus, changeStatus and
     * fetchSupportedStatuses replace those values.
     */
    private val _state = MutableStateFlow(
        ChatState(
            ConversationStatus.OPEN,
            SupportedConversationStatuses.statusesSorted
        )
    )

    val state: StateFlow<ChatState> = _state.asStateFlow()

    /**
     * Jobs added here run until cancelChatJobs cancels them and removes them all at once. A job
     * that finishes on its own stays in the list until then.
     */
    private val chatJobs = mutableListOf<Job>()

    fun addChatJob(job: Job) {
        chatJobs.add(job)
    }

    /**
     * Clearing after cancelling means a second call finds an empty list and does nothing, and new
     * jobs can be tracked afterward.
     */
    fun cancelChatJobs() {
        if (chatJobs.isNotEmpty()) {
            chatJobs.forEach { it.cancel() }
            chatJobs.clear()
        }
    }

    /**
     * Only live chat maps to a WebRTC client; every other channel, and a null config, give null.
     */
    fun getCallClientType(chatInputConfig: ChatInputConfig?) =
        if (chatInputConfig?.channel == MessageChannel.LIVE_CHAT) VoiceClientType.WEBRTC else null

    /**
     * Only the Normal config carries a sender and a recipient, so any other subtype, or null,
     * gives null.
     */
    private fun ChatInputConfig?.from(): String? =
        (this as? ChatInputConfig.Normal)?.from

    private fun ChatInputConfig?.to(): String? =
        (this as? ChatInputConfig.Normal)?.to

    fun getCallRecipient(chatInputConfig: ChatInputConfig?) =
        when (chatInputConfig?.channel) {
            // For calls, the recipient is used as given. For live chat, it is converted with
            // toNewGw2Format first. Both cases, and every other channel, fall back to an empty
            // string rather than null.
            MessageChannel.CALLS -> chatInputConfig.to() ?: ""
            MessageChannel.LIVE_CHAT -> {
                chatInputConfig.to()?.toNewGw2Format() ?: ""
            }
            else -> ""
        }

    /**
     * Decides whether the call button is enabled. The agent's role must allow a call on this
     * conversation, and the config must be Normal with a non-blank sender and recipient and a
     * channel. The recipient is then checked as a one-element set against the blocked-destination
     * lookup. Any blocked entry, or any exception from the lookup, gives false. For example, from
     * "A" to "B" with "B" blocked gives false.
     */
    internal suspend fun canStartCall(
        conversation: CurrentConversation,
        chatInputConfig: ChatInputConfig?
    ): Boolean {
        val canStart = rolePermissionManager.canStartCall(conversation)
        val from = chatInputConfig.from()
        val to = chatInputConfig.to()
        val channel = (chatInputConfig as? ChatInputConfig.Normal)?.channel

        if (!canStart || from.isNullOrBlank() || to.isNullOrBlank() || channel == null) {
            return false
        }

        return runCatching {
            getBlockedDestinations.invoke(from, setOf(to), channel).isEmpty()
        }.getOrElse { false }
    }

    /**
     * Decides whether a call button belongs on the screen at all, without checking permissions.
     * There are two ways to get true. The first is a calls-channel config with a sender and
     * recipient, the calls feature enabled, and a conversation that is not a guest call. The
     * second is a live chat config with a sender and recipient, the calls feature enabled, and a
     * widget for the sender that reports calls enabled. A null config or any other channel gives
     * false.
     */
    internal suspend fun checkCallsAvailability(chatInputConfig: ChatInputConfig?): Boolean {
        val normalConfig = chatInputConfig as? ChatInputConfig.Normal
        // The widget lookup runs only for live chat. A null widget, a null callsEnabled or a
        // thrown error all count as unavailable, which is why the final test compares with true.
        val isLivechatCallsAvailable = if (normalConfig != null && normalConfig.channel == MessageChannel.LIVE_CHAT) {
            runCatching {
                getLivechatWidget.invoke(normalConfig.from)?.callsEnabled
            }.getOrDefault(false)
        } else {
            false
        }

        val isCallChannel = normalConfig?.channel == MessageChannel.CALLS
        val hasValidPhoneCallConfig = isCallChannel &&
                !normalConfig?.from.isNullOrEmpty() &&
                !normalConfig?.to.isNullOrEmpty()
        val isCallsFlowEnabled = hasValidPhoneCallConfig && isCallFeatureEnabled()
        // Because && stops at the first false, the guest-call lookup, which reads conversationId,
        // runs only when the phone-call conditions before it hold.
        val showCallButtonForPhoneCalls = isCallsFlowEnabled && !isGuestCallConversation(conversationId)

        val isCallWeb2WebChannel = normalConfig?.channel == MessageChannel.LIVE_CHAT
        val hasValidWeb2WebCallsConfig = isCallWeb2WebChannel &&
                !normalConfig?.from.isNullOrEmpty() &&
                !normalConfig?.to.isNullOrEmpty()
        // This route also checks the feature flag of the CALLS channel, the same flag as the
        // phone-call route.
        val isCallsFlowEnabledForWeb2WebCalls = hasValidWeb2WebCallsConfig && isCallFeatureEnabled()
        val areLivechatCallsAvailable =
            isCallsFlowEnabledForWeb2WebCalls && isLivechatCallsAvailable == true

        return showCallButtonForPhoneCalls || areLivechatCallsAvailable
    }

    /**
     * Deletes the draft for the current conversationId in the background. A failure becomes the
     * screen's error state instead of propagating.
     */
    fun deleteDraft(draftId: String) {
        viewModelScope.launch {
            runCatching {
                draftDelete.invoke(
                    conversationId,
                    draftId
                )
            }.onFailure { throwable -> handleError(throwable) }
        }
    }

    /**
     * Suspends until the update call finishes. On success, actualStatus takes the status from the
     * conversation the call returns, not the status requested, and requireNotNull expects that
     * status to be present. On failure, the error goes to handleError.
     */
    suspend fun changeStatus(conversationId: String, conversationStatus: ConversationStatus) {
        runCatching {
            updateConversation.invoke(
                conversationId,
                UpdateConversationData(conversationStatus)
            )
        }
            .onSuccess { conversation ->
                updateState { state ->
                    state.copy(
                        actualStatus = requireNotNull(conversation?.status) { "Conversation status is null" }
                    )
                }
            }
            .onFailure { handleError(it) }
    }

    /**
     * Writes the session-wide active conversation id. ChatDestinationListener passes null when
     * navigation leaves the chat-related destinations.
     */
    fun setConversationAsActive(conversationId: String?) {
        sessionManager.activeConversationId = conversationId
    }

    fun isCallFeatureEnabled() = MessageChannel.CALLS.isEnabled()

    /**
     * The flag is set only after the call succeeds, so a failure leaves it unchanged and shows the
     * error instead.
     */
    fun markMessageAsUnseen(messageId: String) {
        viewModelScope.launch {
            runCatching { markMessageAsUnseen.invoke(conversationId, messageId) }
                .onFailure { handleError(it) }
                .onSuccess { wasMessageMarkedAsUnseen = true }
        }
    }

    /**
     * True whenever any active call exists, whichever conversation it belongs to.
     */
    fun isAnotherCallRunning() = getActiveCall() != null

    fun canUpdateConversation(conversation: CurrentConversation) =
        rolePermissionManager.canUpdateConversation(conversation)

    /**
     * Maps the throwable through ErrorManager, tagged with the chat screen, and stores the result
     * in state for display. updateMyWorkConversationChannel is the one failure path here that only
     * logs.
     */
    fun handleError(throwable: Throwable) =
        updateState { state ->
            state.copy(error = errorManager.handle(throwable, AnalyticsManager.Screen.CONVERSATION_CHAT))
        }

    fun trackEvent(event: AnalyticsManager.EventBuilder) {
        analyticsManager.trackEvent(event)
    }

    fun retrieveMessage(conversationId: String) =
        agentConversationMessage.retrieveMessage(conversationId)

    fun saveMessage(conversationId: String, message: String) =
        agentConversationMessage.saveMessage(conversationId, message)

    fun clearMessage(conversationId: String) =
        agentConversationMessage.clearMessage(conversationId)

    fun logout() = sendLogoutIntent()

    /**
     * When refreshAvailability is false, the current showCallButton value is reused and only the
     * enabled flag is recomputed, which skips the widget and guest-call lookups. canStartCall runs
     * only when the button is shown, so a hidden button is also disabled. Both flags are written
     * in one state update.
     */
    fun refreshCallButton(
        conversation: CurrentConversation,
        chatInputConfig: ChatInputConfig?,
        refreshAvailability: Boolean
    ) {
        viewModelScope.launch {
            val isCallChannelAvailable = if (!refreshAvailability) {
                state.value.showCallButton
            } else {
                checkCallsAvailability(chatInputConfig)
            }

            var canStartCall = false
            if (isCallChannelAvailable) {
                canStartCall = canStartCall(conversation, chatInputConfig)
            }

            updateState { state ->
                state.copy(showCallButton = isCallChannelAvailable, callButtonEnabled = canStartCall)
            }
        }
    }

    fun clearNotifications(conversationId: String) {
        messageNotificationHelper.cancelNotification(conversationId)
    }

    /**
     * MutableStateFlow.update retries the transform if another writer changed the state in
     * between, so one call may run the transform more than once.
     */
    fun updateState(update: (ChatState) -> ChatState) {
        _state.update { state ->
            update(state)
        }
    }

    fun setConvStatus(status: ConversationStatus) {
        updateState { state -> state.copy(actualStatus = status) }
    }

    /**
     * Runs on the injected dispatcher in the agent scope, so it continues if this view model is
     * cleared. A failure still lands in this view model's state through handleError.
     */
    fun markConversationAsSeen(conversationId: String) {
        agentScope.launch(dispatcher) {
            runCatching { markConversationAsSeenUseCase.invoke(conversationId) }
                .onFailure { throwable -> handleError(throwable) }
        }
    }

    /**
     * Reuses changeStatus with CLOSED, launched in the agent scope, so the request is not tied to
     * the screen's lifetime.
     */
    fun closeEmptyConversation(
        conversationId: String
    ) {
        agentScope.launch(dispatcher) {
            changeStatus(conversationId, ConversationStatus.CLOSED)
        }
    }

    /**
     * Replaces the initial sorted list with the statuses from the use case. On failure, the
     * initial list stays and the error is shown.
     */
    fun fetchSupportedStatuses() {
        viewModelScope.launch(dispatcher) {
            runCatching { supportedConversationStatuses.allStatuses() }
                .onSuccess { statuses ->
                    updateState { state ->
                        state.copy(statuses = statuses)
                    }
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * launchIn only collects the flow, so any reaction to assignment changes must already be
     * attached to the flow by the caller. The job is tracked so that cancelChatJobs stops it.
     */
    fun subscribeConversationAssignmentChanges(
        flow: Flow<CurrentConversation>
    ) {
        addChatJob(flow.launchIn(viewModelScope))
    }

    fun checkMacroExceptions(
        macro: Macro,
        conversationId: String
    ) {
        // A macro without an id returns at once, with no delay, request or state change.
        val macroId = macro.id ?: return
        viewModelScope.launch(dispatcher) {
            // Exceptions are fetched two seconds after the macro is applied. Failures from this
            // call are reported through handleError.
            delay(2.seconds)
            val macroExceptions = runCatching { getMacroExceptions.invoke(macroId, conversationId) }
                .getOrElse { handleError(it); return@launch }
            // If the macro reports no exceptions, the filter leaves an empty map, which clears
            // errors left by an earlier macro. For example, a macro named "Close" with an empty
            // list gives an empty map. A null name is keyed as an empty string.
            updateState { state ->
                // The exceptions are keyed by the macro's name, which the screen shows with them.
                state.copy(
                    executedMacroName = macro.name,
                    macroActionErrors = mapOf(macro.name.orEmpty() to macroExceptions).filterValues { it.isNotEmpty() }
                )
            }
        }
    }

    /**
     * Like subscribeConversationAssignmentChanges, but the flow is collected and tracked only when
     * sender management is enabled. Otherwise it is never started.
     */
    fun subscribeConversationQueueChanges(
        flow: Flow<CurrentConversation>
    ) {
        if (senderManagement.isEnabled()) {
            addChatJob(flow.launchIn(viewModelScope))
        }
    }

    /**
     * Reads the agent on every call. The lazy permission manager calls this once and keeps the
     * result.
     */
    fun getAgent(): Agent = getAgent.invoke()

    /**
     * Keeps the locally stored work conversation's channel in line with the channel the chat uses.
     * The store is written only when the conversation exists and its stored channel differs from
     * the target. For example, a stored EMAIL with NO_CHANNEL passed in causes no write. Failures
     * are only logged and never reach the screen's state.
     */
    fun updateMyWorkConversationChannel(
        conversationId: String,
        channel: ConversationChannel,
    ) {
        viewModelScope.launch {
            runCatching {
                val myWorkConversation = myWorkConversations
                    .get(conversationId)
                // Conversations without a channel are stored with the email channel.
                val targetChannel = channel.takeUnless { it == ConversationChannel.NO_CHANNEL }
                    ?: ConversationChannel.EMAIL
                if (myWorkConversation != null && myWorkConversation.channel != targetChannel) {
                    myWorkConversations.updateChannel(
                        conversationId,
                        targetChannel
                    )
                }
            }.onFailure { error ->
                Timber.e(error, "Failed to update conversation channel.")
            }
        }
    }
}
