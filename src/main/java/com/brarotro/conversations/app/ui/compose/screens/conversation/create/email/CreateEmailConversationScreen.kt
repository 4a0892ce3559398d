/*
 * Drives the screen for starting an email conversation by linking a view model's state, one-off
 * events and actions to a form. The view model's state flow is collected into a contract state.
 * That state is turned into a single-destination form state on every recomposition and drawn under
 * a top bar with a create action. User input goes back to the view model as contract actions, or
 * leaves the screen as route strings passed to onNavigate for CC and BCC search. Events either
 * show a danger snackbar or pass navigation arguments to openConversation.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupForm
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupFormState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldState
import com.brarotro.conversations.sdk.ui.compose.SenderPickerState
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

@Composable
fun CreateEmailConversationScreen(
    model: CreateEmailConversationViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    openConversation: (ConversationChatFragmentArgs) -> Unit,
) {
    // Collection is tied to the lifecycle, so updates pause while the owner is below started. Each
    // new state recomposes every part that reads it.
    val state by model.viewState.collectAsStateWithLifecycle()
    // Remembered so one host survives recompositions. The event handler below and the Scaffold's
    // snackbar slot must share this instance for messages to appear.
    val snackbarHostState = remember { BepoSnackbarHostState() }

    // An error shows its title, falling back to the detail when the title is null. For a blocklist
    // hit, the joined addresses get a one-space prefix, so two blocked emails give the string
    // followed by " a@x, b@y", and the snackbar uses the long duration.
    EventsProcessor(model.viewEvents) { event ->
        when (event) {
            is CreateEmailConversationContract.Event.Error -> snackbarHostState.showDangerSnackbarNow(event.cmError.title ?: event.cmError.detail)
            is CreateEmailConversationContract.Event.OpenConversation -> openConversation(event.navArgs)
            is CreateEmailConversationContract.Event.DestinationBlockedError -> snackbarHostState.showDangerSnackbarNow(
                getString(R.string.create_conversation_blocklisted_recipient) +
                    event.blockedEmails.joinToString(prefix = " "),
                duration = SnackbarDuration.Long
            )
        }
    }

    // Keyed on Unit, so the effect runs once each time the screen enters composition rather than
    // on every recomposition. It asks for the sender list before the user touches the form.
    LaunchedEffect(key1 = Unit) {
        model.executeAction(CreateEmailConversationContract.Action.FetchFrom)
    }

    CreateEmailConversationContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onAction = remember(model) {
            // Remembering the reference keyed on the model keeps one lambda across recompositions,
            // so children taking onAction are not recomposed just because a new function reference
            // was built.
            model::executeAction
        },
        onBack = onBack,
        onNavigate = onNavigate,
    )
}

@Composable
private fun CreateEmailConversationContent(
    state: CreateEmailConversationContract.State,
    snackbarHostState: BepoSnackbarHostState,
    onAction: (CreateEmailConversationContract.Action) -> Unit,
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    // The form receives the Scaffold's content padding so it is laid out below the top bar. The
    // form state is rebuilt from the current state with the local context, which the
    // blocked-recipient message needs.
    Scaffold(
        topBar = {
            CreateEmailConversationTopBar(
                state = state,
                onBack = onBack,
                onAction = onAction,
            )
        },
        snackbarHost = {
            BepoSnackbarHost(hostState = snackbarHostState)
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) { paddingValues ->
        CreateEmailConversationForm(
            modifier = Modifier.padding(paddingValues),
            formState = state.toSetupFormState(LocalContext.current),
            onAction = onAction,
            onNavigate = onNavigate,
        )
    }
}

/**
 * Kotlin form of TopBarScaffoldLambda (its compiled form): a flat bar on the surface colour with
 * the title, a back button and the create action.
 */
@Composable
private fun CreateEmailConversationTopBar(
    state: CreateEmailConversationContract.State,
    onBack: () -> Unit,
    onAction: (CreateEmailConversationContract.Action) -> Unit,
) {
    // The create action composable receives the whole state, and only its click is turned into the
    // CreateConversation action.
    TopAppBar(
        title = { Text(stringResource(R.string.email_conversation)) },
        navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
        actions = {
            CreateEmailActionContent(state) { onAction(CreateEmailConversationContract.Action.CreateConversation) }
        },
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        elevation = 0.dp,
    )
}

/**
 * The single-recipient email form: sender, To (typed text searches, a picked item sets it),
 * subject, and the CC/BCC fields whose taps open the search route of that field.
 */
@Composable
private fun CreateEmailConversationForm(
    modifier: Modifier,
    formState: EmailMessageSetupFormState.SingleDestination,
    onAction: (CreateEmailConversationContract.Action) -> Unit,
    onNavigate: (String) -> Unit,
) {
    // Only gaining focus on the sender field sends another FetchFrom, and losing focus sends
    // nothing. Typing in To sends ToQuery, and picking a suggestion sends SetTo. The CC callback
    // onFocus and the BCC callback onAction navigate to the search route with the matching
    // typeArg. Chip input sets Cc and chip submission sets Bcc.
    EmailMessageSetupForm.SingleDestination(
        modifier = modifier,
        destination = formState,
        onSenderSelected = { onAction(CreateEmailConversationContract.Action.SetFrom(it)) },
        onFocusChanged = { focused -> if (focused) onAction(CreateEmailConversationContract.Action.FetchFrom) },
        onInput = { onAction(CreateEmailConversationContract.Action.ToQuery(it)) },
        onItemSelected = { onAction(CreateEmailConversationContract.Action.SetTo(it)) },
        onSubjectChanged = { onAction(CreateEmailConversationContract.Action.SetSubject(it)) },
        onFocus = { onNavigate(CreateEmailConversationNavigationRoute.SEARCH_EMAILS.typeArg(SearchEmailType.CC)) },
        onChipsInput = { onAction(CreateEmailConversationContract.Action.SetCc(it)) },
        onAction = { onNavigate(CreateEmailConversationNavigationRoute.SEARCH_EMAILS.typeArg(SearchEmailType.BCC)) },
        onChipsSubmitted = { onAction(CreateEmailConversationContract.Action.SetBcc(it)) },
    )
}

/**
 * Renders the content with a default state and no-op callbacks, so nothing reaches a view model.
 */
@Preview
@Composable
fun CreateEmailConversationContentPreview() {
    ConversationsMobileTheme {
        CreateEmailConversationContent(
            state = CreateEmailConversationContract.State(),
            snackbarHostState = remember { BepoSnackbarHostState() },
            onAction = {},
            onBack = {},
            onNavigate = {},
        )
    }
}

/**
 * Setting isToBlocklisted makes the To field carry the blocked-email message as its error text in
 * this preview.
 */
@Preview
@Composable
fun CreateEmailConversationBlockedContentPreview() {
    ConversationsMobileTheme {
        CreateEmailConversationContent(
            state = CreateEmailConversationContract.State(isToBlocklisted = true),
            snackbarHostState = remember { BepoSnackbarHostState() },
            onAction = {},
            onBack = {},
            onNavigate = {},
        )
    }
}

/**
 * Arguments are passed by position, so their order must match the form state's parameters. The To
 * field's error text is the email_blocked string only when isToBlocklisted is true, and null
 * otherwise. CC and BCC pass through clearValue. The last argument negates
 * isInternalEmailDestination, so an internal destination gives false.
 */
private fun CreateEmailConversationContract.State.toSetupFormState(context: Context): EmailMessageSetupFormState.SingleDestination {
    return EmailMessageSetupFormState.SingleDestination(
        isLoading,
        SenderPickerState(from, fromSuggestions, channel = MessageChannel.EMAIL),
        DestinationTextFieldState(
            MessageChannel.EMAIL,
            to,
            toSuggestions,
            if (isToBlocklisted) context.getString(R.string.email_blocked) else null,
            isToLoading,
        ),
        subject,
        cc.clearValue(),
        bcc.clearValue(),
        !isInternalEmailDestination,
    )
}
