/*
 * Keeps the state of one open conversation and the chat input setup that goes with it. Setting
 * conversationId starts a subscription whose updates go into a private state flow. Three derived
 * flows react to changes in queue, assignment or any field, and build a ChatInputConfig that is
 * published through chatInputConfigFlow. A from/to setup cache sits between the builders and the
 * GetFromToSetup use case, and it is cleared when the customer or channel of the conversation
 * changes. The email bottom sheet action lists are built from the same conversation state and the
 * agent's restrictions.
 */
package com.brarotro.conversations.app.ui.conversations

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.app.models.ConversationFromToSetup
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.app.models.FromToSetup
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.contacts.GetSocialSenders
import com.brarotro.conversations.app.usecase.contacts.SenderManagement
import com.brarotro.conversations.app.usecase.conversations.CurrentConversationSubscription
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.toMessageChannel
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.DraftAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.sdk.ui.utils.restriction
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.*
import timber.log.Timber
import javax.inject.Inject

/**
 * View model for the current conversation screen; all conversation and input-config state lives in
 * private mutable state flows and is exposed read-only.
 */
@HiltViewModel
class CurrentConversationViewModel @Inject constructor(
    private val currentConversationSubscription: CurrentConversationSubscription,
    private val getAgent: GetAgent,
    private val getFromToSetup: GetFromToSetup,
    private val getSocialSenders: GetSocialSenders,
    private val senderManagement: SenderManagement,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * The setter subscribes before storing the field, so inside subscribeCurrentConversation
     * this.conversationId still holds the old id and a changed id restarts the subscription;
     * storing first would make that comparison equal, and only an inactive job would trigger it.
     * Setting null keeps the existing subscription running.
     */
    var conversationId: String? = null
        set(value) {
            value?.let {
                subscribeCurrentConversation(it)
            }
            field = value
        }

    /**
     * Single source for conversation updates; it starts from a default CurrentConversation until
     * the subscription emits.
     */
    private val _conversationFlow = MutableStateFlow(CurrentConversation())

    /**
     * Null until one of the builders publishes a Normal or Social config.
     */
    private val _chatInputConfigFlow = MutableStateFlow<ChatInputConfig?>(null)
    val chatInputConfigFlow = _chatInputConfigFlow.asStateFlow()

    /**
     * These three values act as defaults for createAndUpdateNormalChatInputConfig, which reads
     * them at call time, so they must be set before a rebuild for it to use them.
     */
    var socialDirectMessageData: SocialDirectMessageData? = null
    var emptyConversationData: EmptyConversationData? = null
    var emptyEmailConversationData: EmailMessageData? = null
    var initialTemplateIdPassed = false

    /**
     * Handle of the running subscription; onCompletion clears it only if it still points at the
     * job that finished.
     */
    private var conversationSubscriptionJob: Job? = null

    var emailComposerOpened: Boolean = false

    /**
     * Every read, also through conversation, calls subscribeCurrentConversation when an id is set,
     * which restarts a finished or failed subscription but does nothing while the job for the same
     * id is active.
     */
    val conversationFlow: StateFlow<CurrentConversation>
        get() {
            conversationId?.let {
                subscribeCurrentConversation(it)
            }
            return _conversationFlow.asStateFlow()
        }

    /**
     * Rebuilds the input config when a social or other non-internal, non-email conversation moves
     * to a different queue. For queue updates A, A, B, the first A is dropped and the repeated A
     * is filtered as unchanged, so only B causes a rebuild.
     */
    val conversationQueueChangesFlow: Flow<CurrentConversation> = conversationFlow
        .filter {
            !it.id.isNullOrBlank()
        }
        // Skip internal conversations
        .filter {
            it.channel != ConversationChannel.INTERNAL
        }
        // Skip email conversations
        .filter {
            it.channel != ConversationChannel.EMAIL
        }
        .distinctUntilChangedBy {
            it.queue
        }
        // Skip the first matching update
        .drop(1)
        .onEach {
            // Social channels get a Social config from the sender check; others get a Normal
            // config from the default destination of the from/to setup.
            if (it.channel?.isSocial == true) {
                createAndUpdateSocialChatInputConfig(it.id ?: "", it.channel)
            } else {
                // When sender management is enabled the cache is bypassed and a fresh setup is
                // fetched.
                val conversation = fetchFromToSetup(it.id ?: "", senderManagement.isEnabled())
                createAndUpdateNormalChatInputConfig(
                    defaultDestination = conversation?.defaultDestination
                )
            }
        }
        .flowOn(defaultDispatcher)

    /**
     * Only internal conversations react here; for each new agentId, including the first one seen,
     * the Normal config is rebuilt so from and to follow the assignment.
     */
    val conversationAssignmentChangesFlow: Flow<CurrentConversation> = conversationFlow
        .filter {
            !it.id.isNullOrBlank()
        }
        // On a non-internal conversations, nothing should be triggered by assignments
        .filter {
            it.channel == ConversationChannel.INTERNAL
        }
        .distinctUntilChangedBy {
            it.agentId
        }
        .onEach {
            createAndUpdateNormalChatInputConfig(
                assignedAgentId = it.agentId,
                conversationChannel = it.channel,
            )
        }
        .flowOn(defaultDispatcher)

    /**
     * Pairs each update that has an id with its from/to setup; the cache is used unless sender
     * management is enabled. The value named defaultDestination is the whole FromToSetup, which
     * may be null.
     */
    val conversationAllChangesFlow: Flow<ConversationFromToSetup> = conversationFlow
        .filter {
            !it.id.isNullOrBlank()
        }
        .map {
            val defaultDestination = fetchFromToSetup(it.id ?: "", senderManagement.isEnabled())
            ConversationFromToSetup(it, defaultDestination)
        }
        .flowOn(defaultDispatcher)

    /**
     * Written only by fetchFromToSetup and cleared by invalidateFromToSetupCache.
     */
    private var fromToSetupCache: FromToSetup? = null

    val chatInputConfig: ChatInputConfig?
        get() = chatInputConfigFlow.value

    /**
     * Reading this goes through the conversationFlow getter, so it can also (re)start the
     * subscription.
     */
    val conversation: CurrentConversation
        get() = conversationFlow.value

    /**
     * updateAndGet applies the lambda atomically on the state flow, so concurrent updates from
     * different dispatchers do not overwrite each other.
     */
    fun updateChatInputConfig(update: (currentChatInputConfig: ChatInputConfig?) -> ChatInputConfig?) {
        val config = _chatInputConfigFlow.updateAndGet(update)
        Timber.d("chatInputConfig update called $config")
    }

    /**
     * Attaches the social direct message data only to a config it belongs to.
     */
    private fun addDirectMessageData(
        normalConfig: ChatInputConfig.Normal,
        socialDirectMessageData: SocialDirectMessageData?
    ): ChatInputConfig.Normal {
        // All of from, to and channel must match; otherwise the config is returned unchanged and
        // the data is not carried into an unrelated thread.
        return if (
            socialDirectMessageData != null &&
            socialDirectMessageData.from == normalConfig.from &&
            socialDirectMessageData.to == normalConfig.to &&
            socialDirectMessageData.channel == normalConfig.channel
        ) {
            normalConfig.copy(socialDirectMessageData = socialDirectMessageData)
        } else {
            normalConfig
        }
    }

    /**
     * Builds a Normal config and publishes it. The default arguments are read from the view
     * model's state at call time. The first matching branch wins: internal, email, empty email
     * conversation, default destination, empty conversation data, and finally an UNKNOWN channel.
     */
    private fun createAndUpdateNormalChatInputConfig(
        defaultDestination: AvailableChannel? = null,
        assignedAgentId: String? = null,
        conversationId: String = this.conversationId ?: "",
        conversationChannel: ConversationChannel? = conversation.channel,
        emptyConversationData: EmptyConversationData? = this.emptyConversationData,
        socialDirectMessageData: SocialDirectMessageData? = this.socialDirectMessageData,
        emptyEmailConversationData: EmailMessageData? = this.emptyEmailConversationData,
    ): ChatInputConfig.Normal {
        val normalConfig: ChatInputConfig.Normal

        when {
            // The direction follows the assignment. If logged-in agent a1 is the assigned agent,
            // from is the conversation id and to is a1; for any other agent, from is that agent
            // and to is the conversation id.
            conversationChannel == ConversationChannel.INTERNAL -> {
                val loggedInAgentId = getAgent().id ?: ""
                val (from, to) = if (loggedInAgentId == assignedAgentId) {
                    Pair(conversationId, loggedInAgentId)
                } else {
                    Pair(loggedInAgentId, conversationId)
                }
                normalConfig = ChatInputConfig.Normal(
                    channel = MessageChannel.INTERNAL,
                    conversationId = conversationId,
                    agent = getAgent(),
                    from = from,
                    to = to,
                )
            }
            // Email input gets no from or to here.
            conversationChannel == ConversationChannel.EMAIL -> {
                normalConfig = ChatInputConfig.Normal(
                    channel = MessageChannel.EMAIL,
                    conversationId = conversationId,
                    agent = getAgent(),
                    from = "",
                    to = "",
                )
            }
            // A conversation with no channel that has email composer data is treated as email.
            conversationChannel == ConversationChannel.NO_CHANNEL && emptyEmailConversationData != null -> {
                normalConfig = ChatInputConfig.Normal(
                    channel = MessageChannel.EMAIL,
                    conversationId = conversationId,
                    agent = getAgent(),
                    from = "",
                    to = "",
                )
            }
            // The setup's default destination gives channel, from and to; a missing channel falls
            // back through orDefault and missing from/to become empty strings.
            defaultDestination != null -> {
                normalConfig = ChatInputConfig.Normal(
                    channel = defaultDestination.channel.orDefault(),
                    conversationId = conversationId,
                    agent = getAgent(),
                    from = defaultDestination.from ?: "",
                    to = defaultDestination.to ?: "",
                )
            }
            // Without a destination, the data passed for an empty conversation supplies channel
            // and addresses.
            emptyConversationData != null -> {
                normalConfig = ChatInputConfig.Normal(
                    channel = emptyConversationData.channel,
                    conversationId = conversationId,
                    agent = getAgent(),
                    from = emptyConversationData.from,
                    to = emptyConversationData.to,
                )
            }
            else -> {
                // Nothing identifies a sender. With sender management enabled, from and to are
                // filled with a fixed marker instead of empty strings.
                normalConfig = ChatInputConfig.Normal(
                    channel = MessageChannel.UNKNOWN,
                    conversationId = conversationId,
                    agent = getAgent(),
                    from = if (senderManagement.isEnabled()) "MISSING_SENDER_FOR_QUEUE" else "",
                    to = if (senderManagement.isEnabled()) "MISSING_SENDER_FOR_QUEUE" else ""
                )
            }
        }

        // The config is published and then returned.
        return addDirectMessageData(normalConfig, socialDirectMessageData).also {
            updateChatInputConfig { _ -> it }
        }
    }

    /**
     * Public entry point that takes the whole context explicitly instead of the stored defaults.
     */
    suspend fun createNormalChatInputConfig(
        conversationId: String,
        assignedAgentId: String?,
        conversationChannel: ConversationChannel?,
        emptyConversationData: EmptyConversationData?,
        socialDirectMessageData: SocialDirectMessageData?,
        emptyEmailConversationData: EmailMessageData?,
    ): ChatInputConfig.Normal {
        // The from/to setup is skipped for the cases the builder handles before it looks at
        // defaultDestination, because those branches would ignore it.
        val defaultDestination = if (
            conversationChannel == ConversationChannel.INTERNAL ||
            conversationChannel == ConversationChannel.EMAIL ||
            (conversationChannel == ConversationChannel.NO_CHANNEL && emptyEmailConversationData != null)
        ) {
            null
        } else {
            // The cache is always bypassed here. The result is cached only if conversationId is
            // the current one.
            fetchFromToSetup(conversationId, true)
        }?.defaultDestination

        return createAndUpdateNormalChatInputConfig(
            defaultDestination = defaultDestination,
            assignedAgentId = assignedAgentId,
            conversationId = conversationId,
            conversationChannel = conversationChannel,
            emptyConversationData = emptyConversationData,
            socialDirectMessageData = socialDirectMessageData,
            emptyEmailConversationData = emptyEmailConversationData,
        )
    }

    /**
     * Returns the cached setup unless ignoreCache is set. Only non-null results for the current
     * conversationId are cached, so a null result is fetched again next time, and a fresh result
     * overwrites the cache.
     */
    private suspend fun fetchFromToSetup(
        conversationId: String,
        ignoreCache: Boolean = false
    ): FromToSetup? {
        val cachedFromToSetup = if (ignoreCache) {
            null
        } else {
            fromToSetupCache
        }
        return if (cachedFromToSetup != null) {
            cachedFromToSetup
        } else {
            getFromToSetup(conversationId).also {
                if (it != null && conversationId == this.conversationId) {
                    fromToSetupCache = it
                }
            }
        }
    }

    /**
     * Calls the use case on every use, so the internal branch asks for the agent twice.
     */
    private fun getAgent() = getAgent.invoke()

    /**
     * Keeps the cached setup only while customer and channel both stay the same.
     */
    private fun invalidateFromToSetupCache(
        currentConversation: CurrentConversation,
        newConversation: CurrentConversation,
    ) {
        val customerChanged = currentConversation.customerId != newConversation.customerId
        val channelChanged = currentConversation.channel != newConversation.channel

        if (customerChanged || channelChanged) {
            fromToSetupCache = null
        }
    }

    /**
     * Blank ids are ignored. Otherwise a new collection starts when there is no active job or the
     * id differs from the stored one.
     */
    private fun subscribeCurrentConversation(conversationId: String) {
        if (conversationId.isNotBlank() &&
            ((conversationSubscriptionJob?.isActive != true) ||
                    conversationId != this.conversationId)
        ) {
            // The previous subscription is cancelled so two conversations never feed
            // _conversationFlow at the same time.
            conversationSubscriptionJob?.cancel()
            conversationSubscriptionJob = currentConversationSubscription
                .invoke(conversationId)
                .onEach {
                    // The cache check compares against the last published conversation and is
                    // skipped while that one has no id.
                    val currentConversation = conversation
                    if (currentConversation.id != null) {
                        invalidateFromToSetupCache(currentConversation, it)
                    }
                    // This runs on defaultDispatcher, because flowOn moves the upstream onEach
                    // there.
                    _conversationFlow.emit(it)
                }
                .flowOn(defaultDispatcher)
                .catch { cause ->
                    Timber.tag("CurrentConversationViewModel")
                        .e(cause, "CurrentConversationSubscription failed!")
                }
                .onCompletion {
                    // A cancelled old job completes after its replacement is stored, so the check
                    // keeps it from nulling the new job reference.
                    if (conversationSubscriptionJob == currentCoroutineContext()[Job]) {
                        conversationSubscriptionJob = null
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Builds and publishes a Social config. With sender management off, the conversation's channel
     * is used directly. With it on, the channel is kept only if some social sender for the
     * conversation uses it; a null sender list or no match gives UNKNOWN.
     */
    suspend fun createAndUpdateSocialChatInputConfig(
        conversationId: String,
        conversationChannel: ConversationChannel?
    ): ChatInputConfig.Social {
        val normalizedChannel = conversationChannel.toMessageChannel()
        val config = if (!senderManagement.isEnabled()) {
            ChatInputConfig.Social(
                channel = normalizedChannel,
                conversationId = conversationId,
                agent = getAgent(),
            )
        } else {
            val socialSenders = getSocialSenders.invoke(conversationId)
            val containsConversationSender = socialSenders?.any { it.channel == normalizedChannel } == true
            if (containsConversationSender) {
                ChatInputConfig.Social(
                    channel = normalizedChannel,
                    conversationId = conversationId,
                    agent = getAgent(),
                )
            } else {
                ChatInputConfig.Social(
                    channel = MessageChannel.UNKNOWN,
                    conversationId = conversationId,
                    agent = getAgent(),
                )
            }
        }.also {
            updateChatInputConfig { _ -> it }
        }
        return config
    }

    /**
     * The profile goes into the subscription's cache and into the current state; a null profile
     * clears it in both.
     */
    fun updateCustomerProfile(customerProfile: CustomerProfile?) {
        currentConversationSubscription.updateCustomerProfileCache(customerProfile)
        _conversationFlow.update { it.copy(customerProfile = customerProfile) }
    }

    fun getEmailBottomSheetActions(
        conversation: CurrentConversation,
        type: String,
        direction: String
    ): List<BottomSheetPickerRow<EmailBottomSheetAction>> {
        // Any chat restriction for the logged-in agent hides every action.
        val isInputDisabled = conversation.restriction(getAgent()).forChat() != null
        if (isInputDisabled) return emptyList()

        // Unknown types return an empty list.
        return when (type) {
            "email" -> buildList<BottomSheetPickerRow<EmailBottomSheetAction>> {
                add(
                    BottomSheetPickerRow(
                        identifier = EmailAction.REPLY,
                        textRes = R.string.reply,
                        icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_arrow_bend_up_left
                    )
                )
                add(
                    BottomSheetPickerRow(
                        identifier = EmailAction.REPLY_ALL,
                        textRes = R.string.reply_to_all,
                        icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_reply
                    )
                )
                // Forward is hidden only when isInternal is true; null counts as not internal.
                if (conversation.isInternal != true) {
                    add(
                        BottomSheetPickerRow(
                            identifier = EmailAction.FORWARD,
                            textRes = R.string.forward,
                            icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_arrow_bend_up_right
                        )
                    )
                }

                // Only inbound mail can be marked unread. An inbound email in a non-internal
                // conversation gets six rows; an outbound one gets five.
                if (direction == "inbound") {
                    add(
                        BottomSheetPickerRow(
                            identifier = EmailAction.MARK_AS_UNREAD,
                            textRes = R.string.mark_as_unread,
                            icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_unread
                        )
                    )
                }
                add(
                    BottomSheetPickerRow(
                        identifier = EmailAction.SHOW_AS_SOURCE,
                        textRes = R.string.show_as_source,
                    )
                )
                add(
                    BottomSheetPickerRow(
                        identifier = EmailAction.SHOW_AS_PLAIN_TEXT,
                        textRes = R.string.show_as_plain_text
                    )
                )
            }
            "draft" -> listOf(
                BottomSheetPickerRow(
                    identifier = DraftAction.EDIT,
                    textRes = R.string.edit,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_edit
                ),
                BottomSheetPickerRow(
                    identifier = DraftAction.DELETE,
                    textRes = R.string.delete,
                    icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_trash
                )
            )
            else -> emptyList()
        }
    }
}
