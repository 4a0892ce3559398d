package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.app.ui.call.ActiveCallActivity
import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextField
import com.brarotro.conversations.app.ui.compose.composables.PriorityTextField
import com.brarotro.conversations.app.ui.compose.composables.assignee.AssigneeTextField
import com.brarotro.conversations.app.ui.compose.composables.queue.QueueTextField
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.utils.filterNotNull
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.readableName
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.QueuePicker
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.showWarningSnackbarNow

/**
 * Entry composable for creating a conversation: it collects the model's state, turns one-off view
 * events into navigation, call intents or snackbars, and hands every user action back to the model
 * through executeAction.
 */
@Composable
fun CreateConversationScreen(
    model: CreateConversationViewModel = hiltViewModel(),
    openConversation: (ConversationChatFragmentArgs) -> Unit,
    startCall: (Intent) -> Unit,
    onBack: () -> Unit,
    from: String? = null,
    to: String? = null,
    channel: MessageChannel? = null,
    templateId: String? = null,
    topic: String? = null,
) = with(model) {
    val state by viewState.collectAsStateWithLifecycle()
    // Held in remember so the same snackbar host survives recomposition; the event handler below
    // and the Scaffold both use this instance.
    val snackbarHostState = remember { BepoSnackbarHostState() }
    // The handler lambda is keyed on openConversation and startCall, so it is rebuilt only when
    // one of those callbacks changes, not on every state update.
    EventsProcessor(viewEvents, remember(openConversation, startCall) {
        { event ->
            when (event) {
                is CreateConversationContract.Event.OpenConversation -> {
                    // A null or blank customer name, for example "   ", is replaced by the
                    // unknown_customer string before the args are passed on, so the chat screen
                    // always gets a non-blank name.
                    val customerName = event.args.customerName?.takeIf { it.isNotBlank() } ?: getString(R.string.unknown_customer)
                    openConversation(event.args.copy(customerName = customerName))
                }
                is CreateConversationContract.Event.StartCall -> {
                    // The call intent is only built here and handed to startCall; launching it is
                    // left to the caller.
                    val intent = ActiveCallActivity.startCallIntent(
                        context = context,
                        peer = event.peer,
                        conversationId = event.conversationId,
                        from = event.from,
                        to = event.to,
                        clientType = event.callType,
                    )
                    startCall(intent)
                }
                is CreateConversationContract.Event.Error -> snackbarHostState.showDangerSnackbarNow(event.cmError.detail)
                is CreateConversationContract.Event.MissingCreateConvPermission -> {
                    // A missing permission is shown as a warning, while the other failures below
                    // use the danger style.
                    snackbarHostState.showWarningSnackbarNow(getString(R.string.you_cant_do_the_action_without_permission))
                }
                CreateConversationContract.Event.FetchDestinationsError -> {
                    snackbarHostState.showDangerSnackbarNow(getString(R.string.failed_to_obtain_receivers))
                }

                CreateConversationContract.Event.DestinationBlockedError -> {
                    // This is the only snackbar here given SnackbarDuration.Long; the others use
                    // the default duration of the helper.
                    snackbarHostState.showDangerSnackbarNow(message = getString(R.string.create_conversation_blocklisted_recipient), duration = SnackbarDuration.Long)
                }
            }
        }
    })

    // Keyed on Unit, so these actions are sent once when the screen enters composition, not again
    // on recomposition. The deeplink action, when sent, goes out before FetchSenders and
    // SetSupportedStatuses.
    LaunchedEffect(Unit) {
        // A deeplink is opened only when sender, recipient and channel are all present
        if (!from.isNullOrBlank() && !to.isNullOrBlank() && channel != null) {
            model.executeAction(CreateConversationContract.Action.OpenDeeplink(from, to, channel, templateId, topic))
        }
        model.executeAction(CreateConversationContract.Action.FetchSenders)
        model.executeAction(CreateConversationContract.Action.SetSupportedStatuses)
    }

    // Only model::executeAction is passed down, so the content can send actions but never touches
    // the model directly.
    CreateConversationContent(state, snackbarHostState, model::executeAction, onBack)
}

/**
 * The snackbar host and content helpers return lambdas that are invoked at once with the parameter
 * Scaffold supplies, for example the padding values for the content.
 */
@Composable
private fun CreateConversationContent(
    state: CreateConversationContract.State,
    snackbarHostState: BepoSnackbarHostState,
    onEvent: (CreateConversationContract.Action) -> Unit,
    onBack: () -> Unit,
) = Scaffold(
    topBar = { CreateConversationTopBar(onBack, state, onEvent) },
    snackbarHost = { CreateConversationSnackbarHost(snackbarHostState)(it) },
    content = { CreateConversationContentLambda(state, onEvent)(it) },
    backgroundColor = MaterialTheme.colors.surface,
)

/**
 * Kotlin form of CreateConversationTopBarLambda (its compiled form): a flat bar on the surface
 * colour with the title, a back button and the create/open/call action.
 */
@Composable
private fun CreateConversationTopBar(
    onBack: () -> Unit,
    state: CreateConversationContract.State,
    onEvent: (CreateConversationContract.Action) -> Unit,
) {
    // Keyed on state and onEvent, so a new action object is created whenever the state changes and
    // the bar's actions always reflect the current state.
    val topBarAction = remember(state, onEvent) { CreateConversationTopBarAction(state, onEvent) }
    TopAppBar(
        title = { Text(stringResource(R.string.new_conversation)) },
        navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
        actions = { with(topBarAction) { invoke() } },
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        elevation = 0.dp,
    )
}

@Composable
internal fun ParameterFields(
    state: CreateConversationContract.State,
    onEvent: (CreateConversationContract.Action) -> Unit,
) {
    // When a queue list is present, a picker over that list is shown; otherwise a free text field
    // is used.
    if (state.queues != null) {
        QueuePicker(
            state.queue,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            queues = state.queues,
            onQueueItemClick = {
                onEvent(CreateConversationContract.Action.SetQueue(it))
            },
        )
    } else {
        // Both flags come from the restricted channel: with no restricted channel, or one other
        // than CALLS, the comparison is false and the field is disabled.
        QueueTextField(
            isCallsChannel = state.restrictedChannel?.channel == MessageChannel.CALLS,
            enabled = state.restrictedChannel?.channel == MessageChannel.CALLS,
            queue = state.queue,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            onQueueChange = {
                onEvent(CreateConversationContract.Action.SetQueue(it))
            },
        )
    }

    PriorityTextField(
        priority = state.priority,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        onPriorityChanged = {
            onEvent(CreateConversationContract.Action.SetPriority(it))
        },
    )

    // The status choices come from state.supportedStatuses, and whether the field can be edited
    // comes from state.isStatusFieldEnabled.
    ConversationStatusTextField(
        status = state.status,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        list = state.supportedStatuses,
        enabled = state.isStatusFieldEnabled,
        onStatusChanged = {
            onEvent(CreateConversationContract.Action.SetStatus(it))
        },
    )

    // The field gets the currently selected queue along with the current assignee and reports a
    // new choice as a SetAssignee action.
    AssigneeTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        queue = state.queue,
        agent = state.assignee,
        enabled = state.isAssigneeFieldEnabled,
        onAgentSelected = { assignee ->
            onEvent(CreateConversationContract.Action.SetAssignee(assignee))
        },
    )
}

/**
 * Builds the sender picker entries: null input gives an empty set. Senders are grouped by channel
 * and the groups are ordered by the channel's name; each group contributes one Label followed by
 * its values sorted by display name. For senders on SMS and CALLS the result is Label(CALLS), its
 * values, then Label(SMS), its values. mutableSetOf keeps insertion order and drops any entry
 * equal to one already added.
 */
fun List<ImprovedSender>?.toSenderPickerSuggestions(context: Context): Set<SenderPickerItem> {
    return this
        ?.groupBy { it.sender.channel }
        ?.filterNotNull()
        ?.toSortedMap { o1, o2 -> o1.name.compareTo(o2.name) }
        ?.asSequence()
        ?.flatMapTo(mutableSetOf()) { (key, value) ->
        listOf(SenderPickerItem.Label(key.readableName(context))) + value
            .map {
                // Describes each sender by its queues: a queue with a null id becomes the
                // default_queue string, a queue with a null name is dropped, and repeated names
                // are kept once before joining with ", ". For queues with ids null, 1 and 2, where
                // both 1 and 2 are named Sales, the text is the default_queue string followed by
                // ", Sales". A sender with null queues gets a null description.
                val voiceQueueName = it.queues?.mapNotNull { queue ->
                    if (queue.id == null) {
                        context.getString(R.string.default_queue)
                    } else {
                        queue.name
                    }
                }?.distinct()
                    ?.joinToString()
                // Each value carries its group's channel key, so the channel it is shown under is
                // the one it was grouped by.
                SenderPickerItem.Value(
                    channel = key,
                    number = it.sender.number,
                    label = it.sender.label,
                    description = voiceQueueName,
                )
            }
            .sortedBy { it.displayName() }
    } ?: emptySet()
}
