/*
 * Shows a conversation's setup (From, To, queue, assignee, priority and status) and lets the agent
 * change each field the permissions allow. onViewCreated combines the current conversation flow
 * with the view model's queue ids, and on each emission it recomputes permissions and rebuilds
 * every field and its click handler. Choices made in bottom sheet choosers go to
 * ConversationSetupViewModel. Sender and destination changes arrive through
 * senderDestinationCombination, which can open an existing conversation, offer to send an email,
 * or roll back to lastCorrectSetup. The binding, the sender and destination job and the error
 * delegate are shared view state, valid only between onCreateView and onDestroyView.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentConversationSetupBinding
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.models.ConversationFromToSetup
import com.brarotro.conversations.common.utils.title
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.app.models.FromToSetup
import com.brarotro.conversations.app.ui.base.BaseFragment
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.ui.conversations.IncompleteFormErrorDelegate
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.ui.views.BottomSheetRow
import com.brarotro.conversations.app.utils.ViewUtil
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.app.utils.profilePictureUrl
import com.brarotro.conversations.app.utils.toColorIcon
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.getStringRes
import com.brarotro.conversations.common.utils.isEmail
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.utils.getColorIcon
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.singletonSet
import com.brarotro.conversations.sdk.ui.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Hilt injects the view models, which are scoped to navigation graphs rather than to this
 * fragment.
 */
@AndroidEntryPoint
class ConversationSetupFragment : Hilt_ConversationSetupFragment() {

    /**
     * Supplies conversationId and customerName, which are used both for loading and for every
     * navigation this screen starts.
     */
    private val args: ConversationSetupFragmentArgs by navArgs()
    /**
     * Scoped to conversation_setup_nav_graph, so the dialogs in that graph see the same instance
     * while the graph stays on the back stack.
     */
    val viewModel: ConversationSetupViewModel by hiltNavGraphViewModels(R.id.conversation_setup_nav_graph)
    /**
     * Scoped to the wider conversation_nav_graph and holds the current conversation, its
     * empty-form data and the chat input config.
     */
    private val conversationViewModel by hiltNavGraphViewModels<CurrentConversationViewModel>(R.id.conversation_nav_graph)

    private var _binding: FragmentConversationSetupBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is used before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Created on the first error and reused after that; it is cleared with the view because it is
     * built from the view's context.
     */
    private var incompleteFormErrorDelegate: IncompleteFormErrorDelegate? = null
    /**
     * Holds the single sender and destination collector, so a new call to handleFromToChanges can
     * cancel the old one first.
     */
    private var senderDestinationCombinationJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        _binding = FragmentConversationSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so nothing keeps the destroyed view hierarchy alive.
        incompleteFormErrorDelegate = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chevrons do not depend on the conversation, so they are set once per view.
        setFieldsEndIcon()
        val conversationId = args.conversationId
        // The id must be on the shared view model before its conversation flow is collected below.
        conversationViewModel.conversationId = conversationId
        (conversationViewModel.conversationAllChangesFlow
                .filterNotNull()
                .combine(viewModel.agentQueueIds) { setup, _ -> setup }
                .onEach { setup ->
                    val conversation = setup.conversation
                    // Permissions are recomputed on every emission, so each field's editability
                    // follows the latest conversation data.
                    val permissions = viewModel.conversationUpdatePermissions(conversation)
                    viewModel.onConversationChanged(conversation, permissions)
                    // When the view model says so, From/To are hidden and none of their dialogs
                    // are built.
                    if (viewModel.skipFromToInit(conversation)) hideFromToFields() else {
                        // True only for conversations on the EMAIL channel that are explicitly
                        // marked internal; a null isInternal counts as false.
                        val newUserFormInternalEmail =
                            conversation.channel == ConversationChannel.EMAIL && conversation.isInternal == true
                        initFromToFields(
                            permissions.fromTo,
                            setup.fromToSetup,
                            isInternalEmail = newUserFormInternalEmail
                        )
                    }
                    // The queue picker is wired only when allowed; otherwise enableFields disables
                    // the field through the enabled flow.
                    if (permissions.queue) {
                        binding.queueField.setOnClickListener {
                            // Opens the queue search dialog with its title, hint, this
                            // conversation and the current queue preselected.
                            findNavController().navigateSafely(
                                ConversationSetupFragmentDirections.goToQueueAutocompleteDialog(
                                    getString(com.brarotro.conversations.common.R.string.queue),
                                    getString(com.brarotro.conversations.common.R.string.search_queues_by_name),
                                    conversationId,
                                    conversation.queue
                                )
                            )
                        }
                    }
                    // The assignee picker receives the queue id and name (empty strings when
                    // null), the current agent, and UNKNOWN when the channel is null.
                    if (permissions.assignee) {
                        binding.assigneeField.setOnClickListener {
                            findNavController().navigateSafely(
                                ConversationSetupFragmentDirections.goToAssigneeAutocompleteDialog(
                                    getString(com.brarotro.conversations.common.R.string.assignee),
                                    getString(com.brarotro.conversations.common.R.string.search_agents_by_name),
                                    conversationId,
                                    conversation.queueId.orEmpty(),
                                    conversation.queueName.orEmpty(),
                                    viewModel.assignedAgent.value,
                                    conversation.channel ?: ConversationChannel.UNKNOWN
                                )
                            )
                        }
                    }
                    // Priority and status are refreshed on every emission, so the values and the
                    // choosers always reflect the latest conversation.
                    initPriorityField(
                        conversation,
                        permissions.priority,
                        conversation.priority,
                    )
                    initStatusField(
                        conversation,
                        permissions.status,
                        conversation.status,
                    )
                }
                .catch {
                    // catch only sees upstream failures, and the collection ends after one; the
                    // error goes to the view model rather than straight to the screen.
                    viewModel.handleError(it)
                }).launchWithLifecycle()
        (viewModel.errors.onEach { handleError(it) }).launchWithLifecycle()
        (viewModel.loading.onEach { binding.progressBar.visible(it) }).launchWithLifecycle()
        (viewModel.enabled.onEach { enableFields(it) }).launchWithLifecycle()
        (viewModel.queue.onEach { binding.queueField.setText(it?.name ?: "") }).launchWithLifecycle()
        (viewModel.assignedAgent.onEach { renderAssigneeField(it) }).launchWithLifecycle()
        // Triggered only after every collector above has been launched.
        viewModel.fetchSetupScreenData()
    }

    private fun dontAllowEditFromToFields() {
        // The values stay on screen, but tapping the fields no longer opens a chooser.
        binding.fromField.setOnClickListener(null)
        binding.toField.setOnClickListener(null)
    }

    /**
     * Choosing what From/To show follows a precedence order. If fromToSetup has no default
     * destination, prefilled empty-conversation data wins, then data from an empty email
     * conversation, and both are read only. Otherwise a destination taken from the chat input
     * config beats the setup's default. For example, a null defaultDestination with
     * emptyConversationData present shows that data and installs no choosers.
     */
    private fun initFromToFields(
        isConversationUpdateAllowed: Boolean,
        fromToSetup: FromToSetup?,
        isInternalEmail: Boolean
    ) {
        val availableChannels = fromToSetup?.channelsAndSenders?.destinations?.toSet()
        val defaultDestination = fromToSetup?.defaultDestination
        val emptyConversationData = conversationViewModel.emptyConversationData
        // Empty email conversation data mapped to the generic empty conversation form
        val cloneConversationData = conversationViewModel.emptyEmailConversationData?.let {
            EmptyConversationData(
                from = it.from ?: "",
                to = it.to?.firstOrNull() ?: "",
                channel = MessageChannel.EMAIL
            )
        }
        if (defaultDestination == null && emptyConversationData != null) {
            showFromToInEmptyConversation(emptyConversationData)
        } else if (defaultDestination == null && cloneConversationData != null) {
            showFromToInEmptyConversation(cloneConversationData)
        } else {
            // The destination already chosen in the chat input takes precedence over the setup
            // default at the next step.
            val destinationFromInputConfig =
                viewModel.getDestinationFromInputConfig(
                    fromToSetup?.channelsAndSenders,
                    conversationViewModel.chatInputConfig
                )
            val defaultDestinationOrDestinationFromInput = destinationFromInputConfig ?: defaultDestination
            // isInternalEmail is passed on so the view model can narrow the sender list for
            // internal email.
            val senders = viewModel.getSenders(fromToSetup?.channelsAndSenders, isInternalEmail)
            // Stays null when there is no destination to match a sender against.
            val currentSender = defaultDestinationOrDestinationFromInput?.let {
                viewModel.getCurrentSender(senders, it)
            }
            // The destination's channel icon is used for both From and To.
            val channelIcon = defaultDestinationOrDestinationFromInput?.channel?.getColorIcon()
            updateFromField(currentSender = currentSender, channelIcon = channelIcon)
            updateToField(defaultDestinationOrDestinationFromInput, channelIcon)
            if (isConversationUpdateAllowed) {
                // Destinations are filtered by the sender's channel; the result is null when there
                // is no sender or the sender has no channel.
                val destinations = currentSender?.channel?.let {
                    viewModel.getDestinations(
                        availableChannels,
                        it
                    )
                }
                updateFromDialog(senders, currentSender)
                updateToDialog(
                    destinations, defaultDestinationOrDestinationFromInput, currentSender
                )
                // The initial sender and destination are pushed to the view model before
                // handleFromToChanges starts collecting the combination.
                viewModel.onSenderChanged(currentSender)
                viewModel.onDestinationChanged(defaultDestinationOrDestinationFromInput)
                handleFromToChanges(
                    availableChannels,
                    senders,
                    destinations,
                    defaultDestinationOrDestinationFromInput,
                    currentSender
                )
            } else {
                // Without permission both fields show their values but stay read only.
                dontAllowEditFromToFields()
            }
        }
    }

    /**
     * The status chooser is built on each tap, so it reads viewModel.statuses.value at tap time
     * instead of when the conversation arrives.
     */
    private fun initStatusField(
        conversation: CurrentConversation,
        isConversationUpdateAllowed: Boolean,
        status: ConversationStatus?
    ) {
        binding.statusField.apply {
            showConversationStatusIcon(status = status.orDefault())
            setText(getString(status.orDefault().getStringRes()))
            if (isConversationUpdateAllowed) {
                setOnClickListener {
                    createStatusBottomChooser(status).apply {
                        val dialog = createDialog()
                        // selectedDialog can be null, so the dialog built here is dismissed as a
                        // fallback; a missing conversation id is sent as an empty string.
                        setOnItemSelectedListener { conversationStatus, selectedDialog ->
                            this@ConversationSetupFragment.binding.progressBar.visible(true)
                            (selectedDialog ?: dialog).dismiss()
                            viewModel.updateStatus(conversation.id ?: "", conversationStatus)
                        }
                        dialog.show()
                    }
                }
            } else setOnClickListener(null)
        }
    }

    /**
     * Fills both fields from prefilled data without permission checks; data.from serves as both
     * the sender number and the destination's from.
     */
    private fun showFromToInEmptyConversation(data: EmptyConversationData) {
        val channelIcon = data.channel.getColorIcon()
        updateFromField(Sender(data.channel, data.from), channelIcon)
        updateToField(AvailableChannel(data.channel, data.from, data.to), channelIcon)
        dontAllowEditFromToFields()
    }

    /**
     * Unlike status, the priority chooser and its dialog are built once per conversation emission,
     * and every tap shows that same dialog.
     */
    private fun initPriorityField(
        conversation: CurrentConversation,
        isConversationUpdateAllowed: Boolean,
        priority: Priority?
    ) {
        binding.priorityField.apply {
            // A null priority shows the default priority's icon and label.
            this.setupStartIcon(priority.orDefault().toColorIcon())
            this.setText(getString(priority.orDefault().getStringRes()))
            if (isConversationUpdateAllowed) {
                val chooser = createPriorityBottomChooser(priority)
                val dialog = chooser.createDialog()
                // The progress bar is switched on here; after that, the loading flow collected in
                // onViewCreated controls it.
                chooser.setOnItemSelectedListener { selectedPriority, selectedDialog ->
                    this@ConversationSetupFragment.binding.progressBar.visible(true)
                    (selectedDialog ?: dialog).dismiss()
                    viewModel.updatePriority(conversation.id ?: "", selectedPriority)
                }
                setOnClickListener {
                    dialog.show()
                }
            } else setOnClickListener(null)
        }
    }

    /**
     * Preselects the current sender only when one is known.
     */
    private fun createFromChooser(
        senders: Set<Sender>,
        currentSender: Sender?
    ) = BottomSheetChooser<Sender>(requireContext()).apply {
        setTitle(com.brarotro.conversations.common.R.string.from)
        setRows(viewModel.createFromChooserRows(context, senders))
        if (currentSender != null) select(currentSender)
    }

    /**
     * Rows depend on currentSender as well as on the destinations, and the current destination is
     * preselected when known.
     */
    private fun createToChooser(
        destinations: Set<AvailableChannel>,
        currentDestination: AvailableChannel?,
        currentSender: Sender?
    ) = BottomSheetChooser<AvailableChannel>(requireContext()).apply {
        setTitle(com.brarotro.conversations.common.R.string.to)
        setRows(viewModel.createToChooserRows(context, destinations, currentSender))
        if (currentDestination != null) select(currentDestination)
    }

    private fun createPriorityBottomChooser(priority: Priority?): BottomSheetChooser<Priority> {
        return BottomSheetChooser<Priority>(this.requireContext()).apply {
            setTitle(com.brarotro.conversations.common.R.string.change_priority)
            // Every Priority entry becomes a row with its label and color icon.
            setRows(Priority.entries.map { priority ->
                BottomSheetRow(
                    getString(priority.getStringRes()),
                    priority,
                    smallIcon = context.getDrawableCompat(priority.toColorIcon())
                )
            })
            // A null priority preselects the default.
            select(priority.orDefault())
        }
    }

    /**
     * Builds the chooser from the view model's current statuses, with the current status (or the
     * default) selected.
     */
    private fun createStatusBottomChooser(status: ConversationStatus?): BottomSheetChooser<ConversationStatus> {
        return ViewUtil.createConversationStatusesChooser(requireContext(),
            titleRes = com.brarotro.conversations.common.R.string.change_status,
            statuses = viewModel.statuses.value,
            selectedStatus = status.orDefault())
    }

    /**
     * Rebuilds the From chooser and replaces the click listener; with no senders the field has no
     * chooser at all.
     */
    private fun updateFromDialog(senders: Set<Sender>, currentSender: Sender?) {
        if (senders.isNotEmpty()) {
            createFromChooser(senders, currentSender).apply {
                val dialog = createDialog()
                setOnItemSelectedListener { sender, selectedDialog ->
                    (selectedDialog ?: dialog).dismiss()
                    // Passes true, unlike the seeding calls, which rely on the default argument.
                    viewModel.onSenderChanged(sender, true)
                }
                binding.fromField.setOnClickListener {
                    dialog.show()
                }
            }
        } else binding.fromField.setOnClickListener(null)
    }

    private fun updateToDialog(
        destinations: Set<AvailableChannel>?,
        currentDestination: AvailableChannel?,
        currentSender: Sender?,
    ) {
        // A null or empty destination set removes the To chooser.
        if (destinations != null && destinations.isNotEmpty()) {
            createToChooser(destinations, currentDestination, currentSender).apply {
                val dialog = createDialog()
                setOnItemSelectedListener { availableChannel, selectedDialog ->
                    (selectedDialog ?: dialog).dismiss()
                    viewModel.onDestinationChanged(availableChannel, true)
                }
                binding.toField.setOnClickListener {
                    dialog.show()
                }
            }
        } else binding.toField.setOnClickListener(null)
    }

    /**
     * Reacts to each sender and destination pair from the view model. selectedSender tracks the
     * last sender applied here, but currentDestination stays the value passed in. So if the
     * initial destination is A and the user picks B, every later pair with B still counts as a
     * destination change, which refreshes To, the chat input config and possibly the email dialog
     * again. If either half is null, the initial pair is pushed back to the view model, as long as
     * at least one of them was non-null.
     */
    private fun handleFromToChanges(
        allDestinations: Set<AvailableChannel>?,
        validSenders: Set<Sender>,
        validDestinations: Set<AvailableChannel>?,
        currentDestination: AvailableChannel?,
        currentSender: Sender?,
    ) {
        // Tracked across emissions of the sender/destination combination
        var destinations = validDestinations
        var selectedSender = currentSender
        // Cancelled before relaunching so repeated conversation emissions never leave two
        // collectors reacting to the same pair.
        senderDestinationCombinationJob?.cancel()
        senderDestinationCombinationJob = (viewModel.senderDestinationCombination.onEach { (sender, destination) ->
                if (sender == null || destination == null) {
                    if (currentSender != null
                        || currentDestination != null
                    ) {
                        viewModel.onSenderChanged(currentSender)
                        viewModel.onDestinationChanged(currentDestination)
                    }
                } else {
                    // When another conversation already uses this destination, the
                    // open-conversation dialog handles it and this pair is ignored; its Cancel
                    // button reverts From and To.
                    if (checkConversationExists(
                            currentDestination,
                            destination,
                            revertBoth = true
                        )
                    ) return@onEach
                    // Compared against the last sender applied here, not the one passed in.
                    val hasSenderChanged = selectedSender != sender
                    viewModel.onSenderChanged(
                        sender,
                        hasSenderChanged
                    )
                    val hasDestinationChanged =
                        currentDestination != destination
                    viewModel.onDestinationChanged(
                        destination,
                        hasDestinationChanged
                    )
                    // A new sender can change which destinations are valid, so the From field, the
                    // destination list and both choosers are rebuilt for it.
                    if (hasSenderChanged) {
                        selectedSender = sender
                        updateFromField(sender, destination.channel?.getColorIcon())
                        destinations =
                            sender.channel?.let { channel -> viewModel.getDestinations(allDestinations, channel) }
                        updateFromDialog(validSenders, sender)
                        updateToDialog(
                            destinations,
                            destination,
                            sender
                        )
                    }
                    if (hasDestinationChanged) {
                        updateToField(destination, destination.channel?.getColorIcon())
                        // Only a destination change updates the To text and the chat input's
                        // channel, from and to.
                        updateChatInputConfig(sender, destination)
                    }
                    // Every sender or destination change on the EMAIL channel offers to compose an
                    // email.
                    if ((hasSenderChanged || hasDestinationChanged)
                        && destination.channel == MessageChannel.EMAIL
                    ) showSendEmailDialog(sender, destination)
                }
            }).launchWithLifecycle()
    }

    /**
     * Returns false without a lookup when the new destination is null or equals the current one.
     * Otherwise it suspends on the view model lookup, and a null or blank id means no conversation
     * exists. Returns true only when the dialog is shown, whose Cancel calls revertFromTo with
     * revertBoth.
     */
    private suspend fun checkConversationExists(
        currentDestination: AvailableChannel?,
        newDestination: AvailableChannel?,
        revertBoth: Boolean
    ): Boolean {
        if (newDestination == null || currentDestination == newDestination) return false
        val existingConversationId =
            viewModel.getExistingConversationId(newDestination)
        if (!existingConversationId.isNullOrBlank()) {
            createOpenConversationDialog(existingConversationId) {
                revertFromTo(revertBoth)
            }.show()
            return true
        } else return false
    }

    /**
     * setCancelable(false) forces the agent to pick Open or Cancel. Open goes to the chat through
     * the deeplink action, and runCatching swallows any navigation exception so the dialog still
     * closes.
     */
    private fun createOpenConversationDialog(
        conversationId: String,
        onCancel: () -> Unit
    ): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(com.brarotro.conversations.common.R.string.conversation_already_exists)
            .setCancelable(false)
            .setPositiveButton(com.brarotro.conversations.common.R.string.open) { dialog, _ ->
                runCatching {
                    findNavController().navigateSafely(
                        R.id.goToConversationChatDeeplink,
                        ConversationChatFragmentArgs(conversationId, args.customerName).toBundle()
                    )
                }
                dialog.dismiss()
            }
            .setNegativeButton(com.brarotro.conversations.common.R.string.cancel) { dialog, _ ->
                onCancel()
                dialog.dismiss()
            }.create()
    }

    /**
     * Offers an email composer only when sender and destination are both EMAIL and both addresses
     * pass isEmail. Any other case reverts From and To at once, as the Cancel button does. For
     * example, an EMAIL destination whose to is null or not an address reverts without showing a
     * dialog.
     */
    private fun showSendEmailDialog(sender: Sender, destination: AvailableChannel) {
        val onCancel = {
            revertFromTo()
        }
        val from = sender.number
        val to = destination.to
        if (sender.channel != MessageChannel.EMAIL || destination.channel != MessageChannel.EMAIL || from == null || !from.isEmail() || to == null || !to.isEmail()) {
            onCancel()
            return
        }
        // The email draft has a single recipient and shows the sender's label as its name.
        val emailData = EmailMessageData(
            senderName = sender.label,
            from = from,
            to = to.singletonSet()
        )
        createSendEmailDialog(
            conversationId = args.conversationId,
            emailMessageData = emailData,
            onCancel = onCancel
        ).show()
    }

    /**
     * Does nothing when the view model has no lastCorrectSetup. Otherwise it always restores the
     * sender and the From chooser, and restores the destination and the To chooser only when
     * revertBoth is true.
     */
    private fun revertFromTo(revertBoth: Boolean = true) {
        viewModel.lastCorrectSetup?.also { lastSetup ->
            viewModel.onSenderChanged(lastSetup.sender)
            updateFromDialog(lastSetup.senders, lastSetup.sender)
            if (revertBoth) {
                viewModel.onDestinationChanged(lastSetup.destination)
                updateToDialog(lastSetup.destinations, lastSetup.destination, lastSetup.sender)
            }
        }
    }

    /**
     * Send opens the email composer for this conversation with the prepared data; Cancel runs
     * onCancel; neither can be skipped by tapping outside.
     */
    private fun createSendEmailDialog(
        conversationId: String,
        emailMessageData: EmailMessageData,
        onCancel: () -> Unit
    ): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(com.brarotro.conversations.common.R.string.do_you_wish_to_send_an_email_to_this_user)
            .setCancelable(false)
            .setPositiveButton(com.brarotro.conversations.common.R.string.send) { dialog, _ ->
                findNavController().navigateSafely(
                    ConversationSetupFragmentDirections.goToEmailComposerForData(conversationId, emailMessageData)
                )
                dialog.dismiss()
            }
            .setNegativeButton(com.brarotro.conversations.common.R.string.cancel) { dialog, _ ->
                onCancel()
                dialog.dismiss()
            }.create()
    }

    /**
     * The from address falls back to destination.from, and the channel falls back to the sender's
     * channel. Nothing is updated if any of the three is still null. Only a Normal config is
     * copied with the new values, while Social and null configs stay as they are.
     */
    private fun updateChatInputConfig(sender: Sender, destination: AvailableChannel) {
        val from = sender.number ?: destination.from
        val to = destination.to
        val channel = destination.channel ?: sender.channel
        if (from != null && to != null && channel != null) conversationViewModel.updateChatInputConfig { config ->
            when (config) {
                is ChatInputConfig.Normal -> config.copy(channel = channel, from = from, to = to)
                is ChatInputConfig.Social -> config
                null -> null
            }
        }
    }

    private fun hideFromToFields() {
        // Used when the view model skips From/To setup for this conversation.
        binding.fromField.hide()
        binding.toField.hide()
    }

    /**
     * Shows the sender's title, or an empty string for no sender; a null icon hides the start icon
     * so a previous channel icon does not linger.
     */
    fun updateFromField(currentSender: Sender?, @DrawableRes channelIcon: Int?) {
        binding.fromField.setText(currentSender?.title() ?: "")
        if (channelIcon != null) binding.fromField.setupStartIcon(channelIcon)
        else binding.fromField.hideStartIcon()
    }

    /**
     * Shows the destination address, or an empty string for no destination, with the same icon
     * rule as the From field.
     */
    fun updateToField(currentDestination: AvailableChannel?, @DrawableRes channelIcon: Int?) {
        binding.toField.setText(currentDestination?.to ?: "")
        if (channelIcon != null) binding.toField.setupStartIcon(channelIcon)
        else binding.toField.hideStartIcon()
    }

    /**
     * Driven by the view model's enabled flow, separately from the click listeners, so a disabled
     * field ignores taps even if a listener is still set.
     */
    private fun enableFields(permissions: ConversationUpdatePermissions) {
        binding.fromField.isEnabled = permissions.fromTo
        binding.toField.isEnabled = permissions.fromTo
        binding.queueField.isEnabled = permissions.queue
        binding.priorityField.isEnabled = permissions.priority
        binding.statusField.isEnabled = permissions.status
        binding.assigneeField.isEnabled = permissions.assignee
    }

    /**
     * Every field gets the same chevron, tinted by a selector that switches color between enabled
     * and disabled states.
     */
    private fun setFieldsEndIcon() {
        val colorStateList =
            requireContext().getColorStateListCompat(com.brarotro.conversations.common.R.color.cm_brand_enabled_disabled_color_selector)
        binding.fromField.setEndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, colorStateList)
        binding.toField.setEndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, colorStateList)
        binding.queueField.setEndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, colorStateList)
        binding.priorityField.setEndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, colorStateList)
        binding.statusField.setEndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, colorStateList)
        binding.assigneeField.setEndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_chevron, colorStateList)
    }

    /**
     * Form errors go to the delegate, which offers to complete the conversation details; all
     * others show error.detail as a message.
     */
    private fun handleError(error: CmError) {
        val delegate =
            incompleteFormErrorDelegate ?: createIncompleteFormErrorDelegate()
        if (delegate.isFormError(error)) delegate.handleError(error)
        else messageFactory().showMessage(error.detail)
    }

    /**
     * The delegate's action opens conversation details for this conversation; the new instance is
     * cached for later errors.
     */
    private fun createIncompleteFormErrorDelegate(): IncompleteFormErrorDelegate {
        return IncompleteFormErrorDelegate(requireContext(), messageFactory()) {
            findNavController().navigateSafely(
                ConversationSetupFragmentDirections.goToConversationDetails(args.conversationId, args.customerName)
            )
        }.also {
            incompleteFormErrorDelegate = it
        }
    }

    /**
     * Suspends because it runs inside the assignedAgent collector. A null agent shows the
     * unassigned label with initials, and an agent without a picture URL falls back to initials of
     * the display name.
     */
    private suspend fun renderAssigneeField(agent: Agent?) {
        binding.assigneeField.apply {
            val agentName = agent?.displayName ?: getString(com.brarotro.conversations.common.R.string.unassigned)
            setText(agentName)
            if (agent != null) {
                agent.profilePictureUrl()?.let { url ->
                    loadStartIcon { url }
                } ?: setupInitials(agentName)
            } else setupInitials(agentName)
        }
    }
}
