/*
 * Builds the email setup screen by merging the setup view model's state with the shared message
 * state into one content state. That state drives a Scaffold with a top bar and a form body. Setup
 * view model events turn into snackbars or a save, and a save copies the form fields into the
 * shared message data through updateByState. toSetupFormState maps the merged state to the
 * multiple-destinations form shown in the body.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.common.utils.findCustomer
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.SenderPickerState
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.compose.toEmails
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@Composable
fun EmailMessageSetupScreen(
    viewModel: EmailMessageSetupViewModel,
    sharedViewModel: EmailMessageSharedViewModel,
    navBack: () -> Unit,
    onSave: () -> Unit,
    onNavigate: (route: String) -> Unit
) {
    val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
    // The combined flow is rebuilt only when the lifecycle scope changes. initialValue reads both
    // current values so the first frame already has real data. WhileSubscribed(5000) keeps the
    // upstream collection alive for five seconds after the last collector leaves, for example
    // across a short configuration change.
    val viewState = remember(lifecycleScope) {
        combine(
            viewModel.viewState,
            sharedViewModel.viewState
        ) { setup, shared ->
            EmailMessageSetupContentState(setup = setup, shared = shared)
        }.stateIn(
            scope = lifecycleScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = EmailMessageSetupContentState(
                setup = viewModel.viewState.value,
                shared = sharedViewModel.viewState.value
            )
        )
    }.collectAsStateWithLifecycle()

    val snackbarHostState = remember { BepoSnackbarHostState() }

    // Errors become danger snackbars; Saved pushes the form into the shared message data, then
    // onSave runs. Both states are read when the event is handled.
    val onEvents = remember(snackbarHostState, sharedViewModel, onSave, viewState) {
        EmailMessageSetupEventsLambda(snackbarHostState, sharedViewModel, onSave, viewState)
    }
    // Each event from viewEvents is handed to onEvent, called with onEvents as its receiver.
    EventsProcessor(viewModel.viewEvents) { event ->
        with(onEvents) { onEvent(event) }
    }

    // Keyed on Unit, this runs once when the screen enters composition. It seeds the view model
    // with the shared message data as it was at that time and fetches the sender suggestions.
    LaunchedEffect(Unit) {
        EmailMessageSetupInitLambda(viewModel, viewState).onInit()
    }

    // Sends the system back press through navBack instead of the default handling.
    BackHandler { navBack() }

    EmailMessageSetupContent(
        state = viewState.value,
        snackbarHostState = snackbarHostState,
        executeAction = viewModel::executeAction,
        navBack = navBack,
        onNavigate = onNavigate
    )
}

@Composable
fun EmailMessageSetupContent(
    state: EmailMessageSetupContentState,
    snackbarHostState: BepoSnackbarHostState,
    executeAction: (EmailMessageSetupContract.Action) -> Unit,
    navBack: () -> Unit,
    onNavigate: (route: String) -> Unit
) {
    Scaffold(
        topBar = {
            // The top bar is drawn by its slot class.
            EmailMessageSetupTopBar(navBack, state, executeAction)()
        },
        snackbarHost = { BepoSnackbarHost(snackbarHostState) },
        backgroundColor = BepoTheme.colors.material.background,
        contentColor = BepoTheme.colors.material.onSurface
    ) { paddingValues ->
        EmailMessageSetupContentLambda(state, executeAction, onNavigate).Content(paddingValues)
    }
}

@Preview
@Composable
fun EmailMessageSetupScreenPreview() {
    // The preview uses a default-constructed state and no-op callbacks, so it needs no view model.
    EmailMessageSetupContent(
        state = EmailMessageSetupContentState(),
        snackbarHostState = BepoSnackbarHostState(),
        executeAction = {},
        navBack = {},
        onNavigate = {}
    )
}

/**
 * The recipient fields go through clearValue before they reach the form, and the sender and its
 * suggestions are joined into one SenderPickerState. In the last flag, a null conversation with a
 * non-internal destination gives true, while isInternal true gives false.
 */
internal fun EmailMessageSetupContentState.toSetupFormState(): EmailMessageSetupFormState.MultipleDestinations =
    EmailMessageSetupFormState.MultipleDestinations(
        setup.isLoading,
        SenderPickerState(setup.from, setup.fromSuggestions),
        setup.to.clearValue(),
        setup.subject,
        setup.cc.clearValue(),
        setup.bcc.clearValue(),
        // Only offered for conversations and destinations that are not internal
        shared.conversation?.isInternal != true && !shared.entryMessageData.isInternalEmailDestination
    )

/**
 * Turns the form state back into message data. Chip lists become email lists, and from takes the
 * selected sender's number, or null if no sender is selected. customer is null when no recipient
 * matches, and the fields not listed are kept by copy.
 */
fun EmailMessageData.updateByState(state: EmailMessageSetupContract.State): EmailMessageData {
    // The customer search follows chip order: with to as [a, b] where only b matches, the customer
    // is b's.
    val to = state.to.chips.toEmails()
    // The first recipient that matches a known customer
    val customer = to.firstNotNullOfOrNull { email ->
        state.customers.findCustomer(email, MessageChannel.EMAIL)
    }
    return copy(
        from = state.from?.number,
        to = to,
        subject = state.subject,
        cc = state.cc.chips.toEmails(),
        bcc = state.bcc.chips.toEmails(),
        customer = customer
    )
}
