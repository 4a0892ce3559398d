/*
 * Hosts the chat screen for one conversation. It picks one of three chat renderers (web view,
 * social or email) from the conversation channel, wires the matching chat and input view models to
 * the shared input view, and reacts to their events. Navigation arguments seed both this screen's
 * view model and a CurrentConversationViewModel scoped to the navigation graph, whose conversation
 * flow drives the toolbar and the chat type. Subscriptions that belong to one renderer are
 * registered through viewModel.addChatJob, so initChat can cancel them before it builds another
 * renderer. Errors from every source go to viewModel.handleError and return through the state's
 * error field, which handleErrors shows and then clears.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentConversationChatBinding
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.app.ui.base.BaseFragment
import com.brarotro.conversations.app.ui.base.MessageFactory
import com.brarotro.conversations.app.ui.call.ActiveCallActivity
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.ui.conversations.IncompleteFormErrorDelegate
import com.brarotro.conversations.app.utils.ViewUtil
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.toEllipsize
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.ChatEvent
import com.brarotro.conversations.sdk.ui.chat.ChatView
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.bindView
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.connectTo
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.bindView
import com.brarotro.conversations.sdk.ui.chat.social.SocialDirectMessageRedirection
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.SocialChatViewModel
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.SocialChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.bind
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects sdk into this fragment. The generic base is parameterised with
 * ConversationChatViewModel, which is the type behind the viewModel property used throughout the
 * class.
 */
@AndroidEntryPoint
class ConversationChatFragment :
    Hilt_ConversationChatFragment<ConversationChatViewModel>(ConversationChatViewModel::class) {

    /**
     * Navigation arguments supply the conversation id and the initial data for the screen. After a
     * successful send that carried socialDirectMessageData, the fragment's arguments bundle is
     * rewritten without that data.
     */
    val args: ConversationChatFragmentArgs by navArgs()

    /**
     * Scoped to conversation_nav_graph, so the conversation, the chat input config and one-shot
     * flags such as emailComposerOpened and initialTemplateIdPassed outlive this fragment's view
     * while the graph stays on the back stack.
     */
    internal val conversationViewModel: CurrentConversationViewModel by hiltNavGraphViewModels(R.id.conversation_nav_graph)

    /**
     * Created lazily in onStart and registered with the NavController. onStop unregisters and
     * nulls it, so at most one registration exists during any started period.
     */
    private var destinationChangeListener: ChatDestinationListener? = null

    @Inject
    lateinit var sdk: ConversationsMobile

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentConversationChatBinding? = null
    /**
     * Throws IllegalStateException outside the view's lifetime, so code that touches the binding
     * runs in view-lifecycle scopes or lifecycle callbacks.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Built on the first error that reaches handleErrors, then reused. It is dropped in
     * onDestroyView because it holds the current Context and message factory.
     */
    private var incompleteFormErrorDelegate: IncompleteFormErrorDelegate? = null

    /**
     * Indefinite snackbar offering to open the form after a macro assigns one. It is kept so
     * onDestroyView can dismiss it.
     */
    private var openFormSnackbar: MessageFactory.MessageView? = null

    /**
     * Status chooser sheet. It is dismissed when a status is picked, when an error is shown, and
     * in onDestroy.
     */
    private var conversationStatusDialog: BottomSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConversationChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The status sheet is dismissed only when the fragment itself is destroyed, not when only
        // its view is.
        conversationStatusDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the mapper that initWebViewChat installed, which references this fragment. The
        // binding is still set at this point because _binding is nulled last.
        binding.chatInputView.onLocationShareErrorMapper = null
        openFormSnackbar?.dismiss()
        openFormSnackbar = null
        incompleteFormErrorDelegate = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // runCatching swallows failures such as findNavController throwing when no NavController
        // can be found, so onStart never fails on listener registration.
        runCatching {
            // Reuses a stored listener if one exists. Otherwise it creates one and stores it.
            val listener = destinationChangeListener ?: createDestinationChangeListener()
            findNavController().addOnDestinationChangedListener(listener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the normal chat view's web view on every stop, whichever chat type is showing.
        binding.normalChatView.releaseWebView()
        runCatching {
            destinationChangeListener?.let { findNavController().removeOnDestinationChangedListener(it) }
            destinationChangeListener = null
        }
        // Email conversations are marked seen when the screen stops, unless the user explicitly
        // marked a message unseen. Other chat types are marked seen in onChatLoaded instead.
        if (conversationViewModel.conversation.channel == ConversationChannel.EMAIL &&
            !viewModel.wasMessageMarkedAsUnseen
        ) {
            markConversationAsSeen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed. While
        // the view exists, every back press goes through onNavigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onNavigateBack()
        }

        // Error collection is started before the view-model calls below, which can report errors.
        handleErrors()

        // Both view models receive the same id. The shared one also receives the optional
        // empty-conversation, direct-message and empty-email data, which later feed the chat input
        // configs.
        viewModel.conversationId = args.conversationId
        conversationViewModel.conversationId = args.conversationId
        conversationViewModel.emptyConversationData = args.emptyConversationData
        conversationViewModel.socialDirectMessageData = args.socialDirectMessageData
        conversationViewModel.emptyEmailConversationData = args.emptyEmailConversationData

        // The statuses fetched here are what showStatusDialog later lists from
        // viewModel.state.value.statuses.
        viewModel.setConversationAsActive(args.conversationId)
        viewModel.fetchSupportedStatuses()

        // ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the input view
        // above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The toolbar is filled from the arguments in initToolbar. setToolbarData then overwrites
        // it on each conversation emission.
        subscribeCurrentConversation()
        initToolbar()

        (viewModel.state.onEach(::renderState)).launchWithLifecycle()
    }

    private fun initToolbar() {
        binding.conversationToolbar.apply {
            // The status button starts disabled. setToolbarData enables it only when
            // viewModel.canUpdateConversation allows it.
            setEnableStatusButton(false)
            // A conversation built only from navigation arguments. It lets the title, channel,
            // priority and status show before the real conversation arrives.
            setToolbarData(
                CurrentConversation(
                    agentId = args.assignedAgentId,
                    channel = args.conversationChannel,
                    customerProfile = CustomerProfile(customer = Customer(displayName = args.customerName)),
                    id = args.conversationId,
                    priority = args.conversationPriority,
                    status = args.conversationStatus
                )
            )
            // Status, call and back taps go to the same handlers as the rest of the screen. Back
            // here behaves like the system back callback.
            setOnStatusClick { showStatusDialog() }
            setOnCallClick { startCall() }
            setOnNavigateBackListener { onNavigateBack() }
        }
    }

    /**
     * Two independent collectors run on the same flow. One keeps the toolbar in sync; the other
     * forwards channel changes and chooses the chat renderer. Each collector's errors are reported
     * through viewModel.handleError.
     */
    private fun subscribeCurrentConversation() {
        (conversationViewModel.conversationFlow
                .onEach { setToolbarData(it) }
                .catch { viewModel.handleError(it) }).launchWithLifecycle()

        (conversationViewModel.conversationFlow
                .mapNotNull { it.channel }
                .distinctUntilChanged()
                .onEach {
                    // Each distinct non-null channel is reported for this conversation. The chat
                    // type emitted first comes from the navigation argument channel, and
                    // distinctUntilChanged keeps initChat from running again for a repeated type.
                    viewModel.updateMyWorkConversationChannel(args.conversationId, it)
                }
                .map { getChatType(args.conversationChannel) }
                .onStart { emit(getChatType(args.conversationChannel)) }
                .distinctUntilChanged()
                .onEach { initChat(it) }
                .catch { viewModel.handleError(it) }).launchWithLifecycle()
    }

    /**
     * Switches the screen to one renderer. Each call tears down the previous renderer's
     * subscriptions and hides the input until the new chat reports that it has loaded.
     */
    private fun initChat(type: ChatType) {
        Timber.d("initChat($type)")
        // Cancels every job added with addChatJob, so events from a replaced chat view or input
        // view model stop being handled.
        viewModel.cancelChatJobs()
        binding.chatInputView.hide()

        when (type) {
            // The when covers all three ChatType values, and each branch launches its own setup in
            // the view lifecycle scope.
            ChatType.WEB_VIEW -> initWebViewChat()
            ChatType.SOCIAL -> initSocialChat()
            ChatType.EMAIL -> initEmailChat()
        }
        // Restores the saved draft and starts saving input changes. This is called again on every
        // initChat.
        handleLastMessage()
    }

    /**
     * Shows only the shimmer skeleton. The first chat event from normalChatView triggers showChat,
     * which swaps the skeleton for the web view.
     */
    private fun initWebViewChat() {
        with(binding) {
            socialChatView.hide()
            emailChatView.hide()
            normalChatView.hide()
            skeletonContainer.startShimmer()
            skeletonContainer.show()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Chat events are subscribed before normalChatView.init runs.
                subscribeChatEvents(binding.normalChatView.chatEvents, ChatType.WEB_VIEW)
                binding.normalChatView.emailMessagesHandler = createMultichannelEmailHandler()
                // Email messages inside the web view are delegated to the multichannel handler set
                // just above, before init runs.
                binding.normalChatView.init(sdk, args.conversationId)

                // Reuses the shared config only when it is Normal. A null or Social config is
                // replaced by a new Normal one, with agentId falling back to the navigation
                // argument when the conversation has no agent.
                val props = when (val config = inputConfig) {
                    is ChatInputConfig.Normal -> config
                    else -> {
                        val conversation = conversationViewModel.conversation
                        val agentId = conversation.agentId ?: args.assignedAgentId
                        conversationViewModel.createNormalChatInputConfig(
                            conversationId = args.conversationId,
                            assignedAgentId = agentId,
                            conversationChannel = args.conversationChannel,
                            emptyConversationData = args.emptyConversationData,
                            socialDirectMessageData = args.socialDirectMessageData,
                            emptyEmailConversationData = args.emptyEmailConversationData
                        )
                    }
                }

                // The factory only matters on first creation. viewModels keys the instance by
                // class in this fragment's store, so an existing ChatInputViewModel keeps its
                // original props.
                val factory = ChatInputViewModelFactory(sdk, props)
                val inputViewModel: ChatInputViewModel by viewModels { factory }
                subscribeInputEvents(inputViewModel.chatInputEvents)
                inputViewModel.bindView(binding.chatInputView, viewLifecycleOwner)

                // Web view chats follow both queue and assignment changes. Social chats follow
                // only queue changes, and email chats follow neither.
                viewModel.subscribeConversationQueueChanges(conversationViewModel.conversationQueueChangesFlow)
                viewModel.subscribeConversationAssignmentChanges(conversationViewModel.conversationAssignmentChangesFlow)

                // Config changes from the shared model are applied to this input view model from
                // now on.
                subscribeInputConfigChanges(inputViewModel)
                // The template id from the arguments is applied once per navigation-graph scope,
                // so recreating this screen does not apply it again.
                if (!conversationViewModel.initialTemplateIdPassed) {
                    inputViewModel.initialTemplateId = args.templateId
                    conversationViewModel.initialTemplateIdPassed = true
                }

                // Call links stay enabled only if the view already enables them and the call
                // feature is enabled.
                with(binding.chatInputView) {
                    isCallLinkFeatureEnabled = isCallLinkFeatureEnabled &&
                        viewModel.isCallFeatureEnabled()
                }
                // Installed only after setup succeeds and cleared in onDestroyView.
                binding.chatInputView.onLocationShareErrorMapper = WebViewLocationShareErrorMapper(this@ConversationChatFragment)
            } catch (t: Throwable) {
                // Any setup failure, including one from creating the config, is logged and shown
                // as a screen error instead of propagating.
                Timber.e(t, "initNormalChat() failed")
                viewModel.handleError(t)
            }
        }
    }

    /**
     * The social view is shown at once, without a skeleton, and the call button is hidden for
     * social chats.
     */
    private fun initSocialChat() {
        with(binding) {
            normalChatView.hide()
            emailChatView.hide()
            socialChatView.show()
            conversationToolbar.showCallButton(false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Uses the shared config only when it is Social. Otherwise the shared model builds
                // one from the conversation id and channel.
                val config = inputConfig as? ChatInputConfig.Social
                    ?: conversationViewModel.createAndUpdateSocialChatInputConfig(
                        conversationId = args.conversationId,
                        conversationChannel = args.conversationChannel
                    )
                val conversationId = config.conversationId
                val agent = config.agent
                val channel = config.channel
                // One factory builds both the chat and the input view models. Each is keyed by its
                // own class in this fragment's store.
                val factory = SocialChatViewModelFactory(sdk, conversationId, agent, channel)

                val chatViewModel: SocialChatViewModel by viewModels { factory }
                subscribeChatEvents(chatViewModel.chatEvents, ChatType.SOCIAL)
                chatViewModel.bind(binding.socialChatView, viewLifecycleOwner)
                // Direct-message links tapped in the social view open the destination conversation
                // through handleSocialDirectMsgRedirection.
                binding.socialChatView.setDirectMessageRedirectionHandler(::handleSocialDirectMsgRedirection)

                val inputViewModel: SocialChatInputViewModel by viewModels { factory }
                subscribeInputEvents(inputViewModel.chatInputEvents)
                inputViewModel.bindView(binding.chatInputView, viewLifecycleOwner)
                inputViewModel.connectTo(
                    chatViewModel = chatViewModel,
                    chatView = binding.socialChatView,
                    viewLifecycleOwner = viewLifecycleOwner
                )
                // Queue changes are followed for social chats as well, and config changes are
                // applied to the social input view model.
                viewModel.subscribeConversationQueueChanges(conversationViewModel.conversationQueueChangesFlow)
                subscribeInputConfigChanges(inputViewModel)
            } catch (t: Throwable) {
                Timber.e(t, "initSocialChat() failed")
                viewModel.handleError(t)
            }
        }
    }

    /**
     * The email view is shown only after its init succeeds, and the input view is shown at the end
     * of setup.
     */
    private fun initEmailChat() {
        with(binding) {
            normalChatView.hide()
            socialChatView.hide()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                subscribeEmailChatEvents(binding.emailChatView.chatEvents)

                // The agent comes from this screen's view model, and the factory receives the
                // application context.
                binding.emailChatView.init(
                    EmailChatViewModelFactory(
                        appContext = requireContext().applicationContext,
                        sdk = sdk,
                        conversationId = args.conversationId,
                        agent = viewModel.getAgent()
                    ),
                    emailMessageData = if (conversationViewModel.emailComposerOpened) {
                        null
                    } else {
                        args.emptyEmailConversationData
                    }
                )
                binding.emailChatView.show()
                // Set after init, so only the first email init in this navigation-graph scope
                // receives args.emptyEmailConversationData. Later inits pass null.
                conversationViewModel.emailComposerOpened = true

                // The email input follows the same Normal config rules as the web view chat.
                val props = when (val config = inputConfig) {
                    is ChatInputConfig.Normal -> config
                    else -> {
                        val conversation = conversationViewModel.conversation
                        val agentId = conversation.agentId ?: args.assignedAgentId
                        conversationViewModel.createNormalChatInputConfig(
                            conversationId = args.conversationId,
                            assignedAgentId = agentId,
                            conversationChannel = args.conversationChannel,
                            emptyConversationData = args.emptyConversationData,
                            socialDirectMessageData = args.socialDirectMessageData,
                            emptyEmailConversationData = args.emptyEmailConversationData
                        )
                    }
                }

                val factory = ChatInputViewModelFactory(sdk, props)
                val inputViewModel: ChatInputViewModel by viewModels { factory }
                subscribeInputEvents(inputViewModel.chatInputEvents)
                inputViewModel.bindView(binding.chatInputView, viewLifecycleOwner)

                subscribeInputConfigChanges(inputViewModel)

                // The input is shown directly here. The email ChatLoaded event also shows it
                // through onChatLoaded.
                binding.chatInputView.show()
            } catch (t: Throwable) {
                Timber.e(t, "initEmailChat() failed")
                viewModel.handleError(t)
            }
        }
    }

    /**
     * Opens the conversation targeted by a social direct-message link in another instance of this
     * screen. EmptyConversationData is passed only when the destination conversation is empty,
     * which makes back navigation there ask whether to close it. The direct-message data is always
     * passed and is removed from that screen's arguments after its first successful send.
     */
    fun handleSocialDirectMsgRedirection(data: SocialDirectMessageRedirection) {
        val emptyConversationData = if (data.isDestinationConversationEmpty) {
            EmptyConversationData(
                from = data.destinationConversationFrom,
                to = data.destinationConversationTo,
                channel = data.destinationConversationChannel
            )
        } else {
            null
        }
        val socialDirectMessageData = SocialDirectMessageData(
            directMessageCommentId = data.directMessageCommentId,
            socialConversationId = data.socialConversationId,
            channel = data.destinationConversationChannel,
            from = data.destinationConversationFrom,
            to = data.destinationConversationTo
        )
        findNavController().navigateSafely(
            R.id.goToConversationChatDeeplink,
            ConversationChatFragmentArgs(
                conversationId = data.destinationConversationId,
                customerName = data.customerName,
                conversationChannel = data.destinationConversationChannel.toConversationChannel(),
                emptyConversationData = emptyConversationData,
                socialDirectMessageData = socialDirectMessageData
            ).toBundle()
        )
    }

    /**
     * The lambda removes normalChatView from the root layout, and ChatDestinationListener decides
     * when to run it. The listener is stored so onStop can unregister it.
     */
    private fun createDestinationChangeListener(): ChatDestinationListener {
        return ChatDestinationListener(viewModel) { binding.root.removeView(binding.normalChatView) }
            .also { destinationChangeListener = it }
    }

    /**
     * The delegate's callback opens conversation details, passing an empty name when customerName
     * is null. The delegate is stored for reuse.
     */
    private fun createIncompleteFormErrorDelegate(): IncompleteFormErrorDelegate {
        return IncompleteFormErrorDelegate(
            requireContext(),
            messageFactory()
        ) {
            findNavController().navigateSafely(
                ConversationChatFragmentDirections.goToConversationDetails(
                    args.conversationId,
                    args.customerName ?: ""
                )
            )
        }.also { incompleteFormErrorDelegate = it }
    }

    /**
     * The handler receives this fragment and is installed on normalChatView before that view's
     * init.
     */
    private fun createMultichannelEmailHandler(): ChatView.EmailMessagesHandler =
        MultichannelEmailMessagesHandler(this)

    /**
     * MULTICHANNEL always gives WEB_VIEW, even when empty email data was passed. Otherwise, EMAIL
     * or any channel with empty email data gives EMAIL, social channels give SOCIAL, and null or
     * any other channel gives WEB_VIEW. For example, a null channel with empty email data gives
     * EMAIL.
     */
    private fun getChatType(channel: ConversationChannel?): ChatType {
        val hasEmptyEmail = args.emptyEmailConversationData != null
        return when {
            channel == ConversationChannel.MULTICHANNEL -> ChatType.WEB_VIEW
            channel == ConversationChannel.EMAIL || hasEmptyEmail -> ChatType.EMAIL
            channel?.isSocial == true -> ChatType.SOCIAL
            else -> ChatType.WEB_VIEW
        }
    }

    /**
     * With State.CREATED, collection continues while the view is stopped and ends when it is
     * destroyed. The job is registered so initChat can cancel it.
     */
    private fun subscribeChatEvents(chatEvents: Flow<ChatEvent>, chatType: ChatType) {
        viewModel.addChatJob(
            chatEvents
                .onEach { event -> handleChatEvents(event, chatType) }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )
    }

    private fun handleChatEvents(event: ChatEvent, chatType: ChatType) {
        Timber.d("ChatEvent: $event")
        // Any event, whether loaded or error, replaces the skeleton with the view for chatType and
        // hides the other two views.
        showChat(chatType)
        when (event) {
            is ChatEvent.Error -> onChatError(event.throwable, chatType)
            ChatEvent.ChatLoaded -> onChatLoaded(chatType)
        }
    }

    /**
     * Uses the same CREATED-bound collection and chat-job registration as subscribeChatEvents.
     */
    private fun subscribeEmailChatEvents(chatEvents: Flow<EmailChatEvent>) {
        viewModel.addChatJob(
            chatEvents
                .onEach { event -> handleEmailChatEvents(event) }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )
    }

    /**
     * Branches are checked in order, so Forward is matched before the general SendSuccess branch.
     * Draft removal and send errors are ignored here.
     */
    private fun handleEmailChatEvents(emailChatEvent: EmailChatEvent) {
        when (emailChatEvent) {
            EmailChatEvent.ChatLoaded -> {
                onChatLoaded(ChatType.EMAIL)
            }
            is EmailChatEvent.DraftRemoved -> {
                // Do nothing
            }
            is EmailChatEvent.SendError -> {
                // Do nothing
            }
            is EmailChatEvent.SendSuccess.Forward -> {
                // A forwarded email opens the new email conversation in another instance of this
                // screen.
                findNavController().navigateSafely(
                    R.id.goToConversationChatDeeplink,
                    ConversationChatFragmentArgs(
                        conversationId = emailChatEvent.conversationId,
                        conversationChannel = MessageChannel.EMAIL.toConversationChannel()
                    ).toBundle()
                )
            }
            is EmailChatEvent.SendSuccess -> {
                // Records a sent message, which stops onNavigateBack from asking whether to close
                // the conversation.
                onSendSuccess()
            }
            is EmailChatEvent.Error -> {
                onChatError(emailChatEvent.throwable, ChatType.EMAIL)
            }
            is EmailChatEvent.MarkedAsUnseen -> {
                // Stops onStop from marking this email conversation seen.
                viewModel.wasMessageMarkedAsUnseen = true
            }
        }
    }

    /**
     * catch reports an upstream failure and ends this subscription. The job is registered so
     * initChat can cancel it.
     */
    private fun subscribeInputEvents(chatInputEvents: Flow<ChatInputEvent>) {
        viewModel.addChatJob(
            (chatInputEvents
                    .onEach { event -> handleChatInputEvents(event) }
                    .catch { viewModel.handleError(it) }).launchInLifecycleScope()
        )
    }

    /**
     * Clears the saved draft for the conversation the sent item reports, falling back to this
     * screen's id. Location and Template sends clear nothing, and a social comment always clears
     * this screen's draft.
     */
    private fun handleChatInputEvents(event: ChatInputEvent) {
        Timber.d("ChatInputEvent: $event")
        when (event) {
            is ChatInputEvent.SendSuccess.Text -> {
                viewModel.clearMessage(event.message.conversationId ?: args.conversationId)
            }
            is ChatInputEvent.SendSuccess.Location -> {}
            is ChatInputEvent.SendSuccess.Note -> {
                viewModel.clearMessage(event.note.conversationId ?: args.conversationId)
            }
            is ChatInputEvent.SendSuccess.Attachment -> {
                viewModel.clearMessage(event.message.conversationId ?: args.conversationId)
                // Audio recordings are tracked with the current config's channel, or the default
                // channel when no config exists.
                if (event.isRecording) {
                    viewModel.trackEvent(
                        AnalyticsManager.EventBuilder.AudioRecordingUsed(
                            inputConfig?.channel.orDefault()
                        )
                    )
                }
            }
            is ChatInputEvent.SendSuccess.Template -> {}
            is ChatInputEvent.SendSuccess.SocialComment -> {
                viewModel.clearMessage(args.conversationId)
            }
            is ChatInputEvent.ViewError -> {
                viewModel.handleError(event.throwable)
            }
            is ChatInputEvent.SendError -> {
                onSendError(event.throwable)
            }
            is ChatInputEvent.MacroApplied -> {
                onMacroExecuted(event.macro)
            }
            ChatInputEvent.CallLinkUsed -> {
                viewModel.trackEvent(AnalyticsManager.EventBuilder.ChatActions("Generate link used"))
            }
            ChatInputEvent.TemplateNotFound -> {
                showMessage(getString(CommonR.string.template_not_found))
            }
            ChatInputEvent.TemplateUsed -> {
                viewModel.trackEvent(AnalyticsManager.EventBuilder.ChatActions("Template used"))
            }
            else -> {}
        }
        // Every SendSuccess subtype, including Location and Template, marks that a message was
        // created.
        if (event is ChatInputEvent.SendSuccess) {
            onSendSuccess()

            // Drops the direct-message data from this fragment's arguments after the first
            // successful send, so a recreated fragment is built without it.
            if (args.socialDirectMessageData != null) {
                arguments = args.copy(
                    conversationId = args.conversationId,
                    socialDirectMessageData = null
                ).toBundle()
            }
        }
    }

    private fun onChatError(throwable: Throwable, chatType: ChatType) {
        // Only web view errors hide the input. A missing or invalid token logs the user out
        // instead of showing an error.
        if (chatType == ChatType.WEB_VIEW) {
            binding.chatInputView.hide()
        }
        when (throwable) {
            is MissingTokenException, is InvalidTokenException -> viewModel.logout()
            else -> viewModel.handleError(throwable)
        }
    }

    /**
     * Input is shown for web view and email chats, and social chats leave its visibility unchanged
     * here. Email chats are marked seen in onStop instead. Notifications for this conversation are
     * cleared for all types.
     */
    private fun onChatLoaded(chatType: ChatType) {
        if (chatType != ChatType.SOCIAL) {
            binding.chatInputView.show()
        }
        if (chatType != ChatType.EMAIL) {
            markConversationAsSeen()
        }
        viewModel.clearNotifications(args.conversationId)
    }

    private fun markConversationAsSeen() {
        // Waits for the first conversation with a known channel before marking it seen.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // take(1) makes each call a one-shot wait. Repeated calls launch separate waits, and
            // each marks the conversation seen once.
            conversationViewModel.conversationFlow
                .filter { it.channel != null }
                .take(1)
                .collect { seen ->
                    viewModel.markConversationAsSeen(
                        conversationId = args.conversationId
                    )
                }
        }
    }

    /**
     * debounce(200L) drops an error that is replaced within 200 ms, so only the last error of a
     * burst is shown. Form errors go to the delegate and others to a snackbar with the error's
     * detail. The error is then set to null in state so it is not shown again.
     */
    private fun handleErrors() {
        (viewModel.state
                .mapNotNull { it.error }
                .debounce(200L)
                .onEach {
                    // Closes the status sheet first so the message is not shown behind it.
                    conversationStatusDialog?.dismiss()

                    val errorDelegate = incompleteFormErrorDelegate ?: createIncompleteFormErrorDelegate()

                    if (errorDelegate.isFormError(it)) {
                        errorDelegate.handleError(it)
                    } else {
                        showMessage(it.detail)
                    }
                    viewModel.updateState { it.copy(error = null) }
                }).launchWithLifecycle()
    }

    private fun handleLastMessage() {
        // Puts any draft saved for this conversation into the input before change tracking starts.
        restoreLastUnsentMessage()

        // Persist the typed text as an unsent draft, at most every two seconds
        (binding.chatInputView.messageChanges
                .filter { isAdded }
                .sample(2000L)
                .onEach {
                    // Only changes made while the fragment is added are sampled. If "h", "he" and
                    // "hel" are typed within one 2-second window, only "hel" is saved.
                    viewModel.saveMessage(args.conversationId, it)
                }).launchWithLifecycle()
    }

    /**
     * Applies each new non-null config to the input view model. For non-email channels it restores
     * the saved draft afterwards. The job is a chat job, so switching renderer cancels it.
     */
    private fun subscribeInputConfigChanges(inputViewModel: BaseChatInputViewModel) {
        val job = (conversationViewModel.chatInputConfigFlow
                .filterNotNull()
                .onEach { newConfig ->
                    InputConfigUpdateAction(inputViewModel, this@ConversationChatFragment)(newConfig)
                    if (newConfig.channel != MessageChannel.EMAIL) {
                        restoreLastUnsentMessage()
                    }
                }).launchWithLifecycle()
        viewModel.addChatJob(job)
    }

    private fun onSendSuccess() {
        // Read by onNavigateBack to decide whether to ask about closing an empty conversation.
        viewModel.wasMessageCreated = true
    }

    private fun onSendError(throwable: Throwable) {
        viewModel.handleError(throwable)
    }

    /**
     * Exactly one of the three chat views is visible for the given type, and the skeleton is
     * stopped and hidden.
     */
    private fun showChat(chatType: ChatType) {
        with(binding) {
            socialChatView.show(chatType == ChatType.SOCIAL)
            emailChatView.show(chatType == ChatType.EMAIL)
            normalChatView.show(chatType == ChatType.WEB_VIEW)
            skeletonContainer.stopShimmer()
            skeletonContainer.hide()
        }
    }

    private fun onNavigateBack() {
        val dismissFunction = { findNavController().navigateUp() }

        // Leaving an empty conversation without any sent message asks whether to close it
        val shouldAskToClose = (args.emptyConversationData != null || args.emptyEmailConversationData != null)
            && !viewModel.wasMessageCreated
            && viewModel.state.value.actualStatus != ConversationStatus.CLOSED

        // For example, an empty email conversation with nothing sent and a status other than
        // CLOSED shows the dialog. Otherwise the screen simply navigates up.
        if (!shouldAskToClose) {
            dismissFunction()
        } else {
            // The dialog cannot be dismissed by tapping outside. Close closes the empty
            // conversation and then navigates up; Cancel stays on the screen.
            AlertDialog.Builder(requireContext())
                .setMessage(CommonR.string.ask_close_conversation)
                .setPositiveButton(CommonR.string.close) { _, _ ->
                    viewModel.closeEmptyConversation(args.conversationId)
                    dismissFunction()
                }
                .setNegativeButton(CommonR.string.cancel) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }

    private fun startCall() {
        // Only one call may run at a time. Otherwise a message asks the user to finish the current
        // call first.
        if (viewModel.isAnotherCallRunning()) {
            showMessage(getString(CommonR.string.finish_current_call))
        } else {
            startActivity(buildCallIntent())
        }
    }

    private fun showMessage(
        msg: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionMsg: String? = null,
        action: () -> Unit = {}
    ): MessageFactory.MessageView {
        // Anchors the snackbar above the input when the input is visible, otherwise in the default
        // position.
        val anchor = if (binding.chatInputView.isVisible) binding.chatInputView else null
        return messageFactory()
            .showMessage(msg, anchor = anchor, duration = duration, actionMsg = actionMsg, action = action)
    }

    /**
     * Tracks and checks the macro. If any of its actions assigns a form, an indefinite snackbar
     * offers to open conversation details and is kept so onDestroyView can dismiss it. Otherwise a
     * short confirmation is shown.
     */
    private fun onMacroExecuted(macro: Macro) {
        viewModel.trackEvent(AnalyticsManager.EventBuilder.ChatActions("Macro used"))
        viewModel.checkMacroExceptions(macro, args.conversationId)
        if (!macro.actions.isNullOrEmpty()) {
            if (macro.actions!!.any { actions -> actions.action == MacroActionType.ASSIGN_FORM }) {
                val action: () -> Unit = {
                    findNavController().navigateSafely(
                        ConversationChatFragmentDirections.goToConversationDetails(
                            args.conversationId,
                            args.customerName ?: ""
                        )
                    )
                }
                openFormSnackbar = showMessage(
                    getString(CommonR.string.macro_applied),
                    duration = Snackbar.LENGTH_INDEFINITE,
                    actionMsg = getString(CommonR.string.open_form),
                    action = action
                )
            } else {
                showMessage(getString(CommonR.string.macro_applied))
            }
        } else {
            showMessage(getString(CommonR.string.macro_applied))
        }
    }

    private fun setToolbarData(conversation: CurrentConversation) {
        // A missing status is replaced with the default status before it reaches the view model.
        viewModel.setConvStatus(conversation.status.orDefault())
        binding.conversationToolbar.apply {
            val channel = conversation.channel
            // Title precedence is the customer display name, then the topic for INTERNAL
            // conversations, then the argument name. A null or blank result becomes
            // unknown_customer. For example, an INTERNAL conversation with topic "Billing" and no
            // display name passes "Billing" to toReadableCustomerName.
            var title = if (channel == ConversationChannel.INTERNAL) {
                conversation.topic ?: args.customerName
            } else {
                args.customerName
            }
            conversation.customer?.displayName?.let { title = it }
            val customerName = title?.toReadableCustomerName(channel).orDefault(requireContext())
            setTitle(
                title = customerName,
                ellipsize = channel.toEllipsize()
            )
            // The status button follows the latest conversation, so a conversation that can no
            // longer be updated disables it again.
            setEnableStatusButton(viewModel.canUpdateConversation(conversation))
            // The call button is refreshed here with the last known call availability.
            viewModel.refreshCallButton(
                conversation = conversation,
                chatInputConfig = conversationViewModel.chatInputConfig,
                refreshAvailability = false
            )
            // The context menu opens conversation handling with the resolved name and the channel,
            // or the default channel when it is missing.
            setOnContextMenuItemClick {
                findNavController().navigateSafely(
                    ConversationChatFragmentDirections.goToConversationHandling(
                        args.conversationId,
                        customerName,
                        conversation.channel.orDefault()
                    )
                )
            }
        }
    }

    /**
     * Toolbar status and call-button state are applied on every state emission. A macro success
     * message and the first macro error are each shown once, then cleared by writing an updated
     * state.
     */
    private fun renderState(state: ChatState) {
        binding.conversationToolbar.apply {
            setConversationStatus(state.actualStatus)
            showCallButton(state.showCallButton)
            setEnableCallButton(state.callButtonEnabled)
        }

        var updatedState = viewModel.state.value

        state.executedMacroName?.let {
            showMessage(getString(CommonR.string.macros_was_successfully_executed, it))
            updatedState = updatedState.copy(executedMacroName = null)
        }
        state.macroActionErrors.entries.firstOrNull()?.also { (macroName, errors) ->
            val message = when {
                // Any FORM_FIELD_EMPTY error in the first entry gives a message with the macro
                // name. Other errors give a generic failure message, and the whole error map is
                // cleared.
                errors.any { it.error == "FORM_FIELD_EMPTY" } -> {
                    getString(CommonR.string.macro_failed_set_status, macroName)
                }
                else -> getString(CommonR.string.macro_failed_to_execute)
            }
            showMessage(message)
            updatedState = updatedState.copy(macroActionErrors = emptyMap())
        }
        viewModel.updateState { updatedState }
    }

    /**
     * Builds the chooser from the current statuses and actual status, then subscribes to its
     * selections before showing it.
     */
    private fun showStatusDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            val statusesChooser = ViewUtil.createConversationStatusesChooser(
                requireContext(), CommonR.string.set_conversation_status, viewModel.state.value.statuses,
                viewModel.state.value.actualStatus
            )

            (statusesChooser.selectedRow
                    .onEach { newStatus ->
                        conversationStatusDialog?.dismiss()

                        // Closing a conversation whose input channel is not EMAIL asks for
                        // confirmation first and discards the saved draft. Other statuses, and
                        // closing an email conversation, change at once.
                        if (newStatus == ConversationStatus.CLOSED && conversationViewModel.chatInputConfig?.channel != MessageChannel.EMAIL) {
                            val dialog = AlertDialog.Builder(requireContext())
                                .setTitle(R.string.auto_close_title)
                                .setMessage(R.string.auto_close_msg)
                                .setPositiveButton(R.string.close_without_saving) { _, _ ->
                                    viewModel.clearMessage(args.conversationId)
                                    // The button callback runs outside a coroutine, so the status
                                    // change is launched in the view lifecycle scope.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        viewModel.changeStatus(args.conversationId, newStatus)
                                    }
                                }
                                .setNegativeButton(CommonR.string.cancel) { _, _ -> }
                                .create()
                            dialog.show()
                        } else {
                            viewModel.changeStatus(args.conversationId, newStatus)
                        }
                    }).launchWithLifecycle()
            // Keeps the sheet so a selection, an error or onDestroy can dismiss it.
            conversationStatusDialog = statusesChooser.createDialog()
            conversationStatusDialog?.show()
        }
    }

    private fun restoreLastUnsentMessage() {
        // Does nothing when no draft was saved for this conversation.
        viewModel.retrieveMessage(args.conversationId)
            ?.let { binding.chatInputView.setMessage(it) }
    }

    private fun buildCallIntent(): Intent {
        // When the config is not Normal, from is empty and the recipient and client type are
        // computed from a null config.
        val currentConfig = inputConfig as? ChatInputConfig.Normal
        // The peer name falls back to unknown_customer when the argument name is null or blank.
        return ActiveCallActivity.startCallIntent(
            context = requireContext(),
            peer = args.customerName?.toReadableCustomerName(args.conversationChannel).orDefault(requireContext()),
            conversationId = args.conversationId,
            from = currentConfig?.from.orEmpty(),
            to = viewModel.getCallRecipient(currentConfig),
            clientType = viewModel.getCallClientType(currentConfig)
        )
    }

    /**
     * Read from the shared model on every access, so each caller sees the latest config.
     */
    private val inputConfig: ChatInputConfig? get() = conversationViewModel.chatInputConfig
}

/**
 * Extension function to handle a missing or blank customer name with appropriate default
 */
private fun String?.orDefault(context: Context): String =
    if (isNullOrBlank()) context.getString(CommonR.string.unknown_customer) else this
