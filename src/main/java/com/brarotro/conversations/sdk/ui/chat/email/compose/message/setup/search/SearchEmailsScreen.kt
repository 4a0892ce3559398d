/*
 * Lets the user search for and pick e-mail addresses for one recipient field (To, Cc or Bcc) of a
 * message being set up. SearchEmailsScreen reads the shared setup view model's state, chooses the
 * chips of the requested field and passes a narrowed SearchEmailsContract.State down to the
 * stateless content. Typed text goes back to the view model as a search query, and chip edits go
 * back as a Set action for the same field, so the other two fields are never written. The
 * suggestion list and toggleChip work on that same narrowed state, so a picked address is added as
 * a chip or removed again.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.isEmail
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel
import com.brarotro.conversations.sdk.ui.compose.ChipState
import com.brarotro.conversations.sdk.ui.compose.ChipsTextField
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import unnamed.getSurfaceColor

/**
 * Ties one recipient field to the view model, with `type` fixing both which chips are shown and
 * which Set action receives the edits.
 */
@Composable
internal fun SearchEmailsScreen(
    viewModel: EmailMessageSetupViewModel,
    type: SearchEmailType,
    onBack: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below started, so the screen redraws from the
    // latest state once it is visible again.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Remembered so the same host survives recomposition and outlives the snackbars it is showing.
    val snackbarHostState = remember { BepoSnackbarHostState() }
    // Each view event is handed, with this scope and the snackbar host, to
    // errorSnackbarSuspendLambda.
    EventsProcessor(viewModel.viewEvents) { event ->
        errorSnackbarSuspendLambda(this, event, snackbarHostState)
    }
    // The chips of the field being searched for; the others stay untouched.
    val inputState = when (type) {
        SearchEmailType.CC -> state.cc
        SearchEmailType.BCC -> state.bcc
        SearchEmailType.TO -> state.to
    }
    // The narrowed state is rebuilt on every recomposition; suggestions and the loading flag are
    // shared by all three fields, and only the chips differ.
    SearchEmailsContent(
        type = type,
        viewState = SearchEmailsContract.State(
            suggestions = state.searchEmailSuggestions,
            inputState = inputState,
            isLoading = state.isSearchEmailLoading,
        ),
        snackbarHostState = snackbarHostState,
        onBackClick = onBack,
        onSearchTextChanged = { newText ->
            viewModel.executeAction(EmailMessageSetupContract.Action.SearchEmailQuery(newText))
        },
        onChipsChanged = { chipsTextFieldState ->
            when (type) {
                // Each branch mirrors the chip selection above, so edits made on the Cc screen
                // only ever replace the Cc chips.
                SearchEmailType.CC -> viewModel.executeAction(EmailMessageSetupContract.Action.SetCc(chipsTextFieldState))
                SearchEmailType.BCC -> viewModel.executeAction(
                    EmailMessageSetupContract.Action.SetBcc(
                        chipsTextFieldState
                    )
                )

                SearchEmailType.TO -> viewModel.executeAction(EmailMessageSetupContract.Action.SetTo(chipsTextFieldState))
            }
        },
    )
}

@Composable
internal fun SearchEmailsContent(
    type: SearchEmailType,
    viewState: SearchEmailsContract.State,
    snackbarHostState: BepoSnackbarHostState = BepoSnackbarHostState(),
    onBackClick: () -> Unit = {},
    onSearchTextChanged: (String) -> Unit = {},
    onChipsChanged: (ChipsTextFieldState) -> Unit = {},
) {
    // The title is the label resource of the searched field.
    val title = stringResource(type.label)
    Scaffold(
        topBar = {
            // Flat bar on the surface colour, with the field name as title and a back button.
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { BepoButton.Nav.Back(onClick = onBackClick) },
                backgroundColor = getSurfaceColor(BepoTheme),
                contentColor = BepoTheme.colors.material.onSurface,
                elevation = 0.dp,
            )
        },
        snackbarHost = { BepoSnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        SearchEmailsContentSlot(
            padding = paddingValues,
            state = viewState,
            hint = stringResource(R.string.search),
            onSearchTextChanged = onSearchTextChanged,
            onChipsChanged = onChipsChanged,
        )
    }
}

/**
 * The chips of the searched field with a text input; the typed text is reported (debounced) as the
 * search query, and typing a whole address turns it into a chip.
 */
@Composable
internal fun ChipsInput(
    state: SearchEmailsContract.State,
    hint: String,
    onSearchTextChanged: (String) -> Unit,
    onChipsChanged: (ChipsTextFieldState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The initial text is taken once on first composition; after that it is kept in step only by
    // onStateChanged below.
    val text = remember { mutableStateOf(state.inputState.value.text) }
    // The long-running effect reads this holder, so it always calls the newest callback without
    // being restarted.
    val currentOnSearchText = rememberUpdatedState(onSearchTextChanged)
    // Keyed on Unit, the collector starts once when the input enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        DebouncedInputCollector(text, currentOnSearchText).run()
    }
    ChipsTextField(
        state = state.inputState,
        onStateChanged = { chipsTextFieldState ->
            text.value = chipsTextFieldState.value.text
            onChipsChanged(chipsTextFieldState)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        placeholder = hint,
        keyboardType = KeyboardType.Email,
        onValueChange = { textFieldValue ->
            if (textFieldValue.text.isEmail()) ChipState(textFieldValue.text) else null
        },
    )
}

/**
 * The suggestions are passed apart from the state, while the state is still needed to decide each
 * row's check icon.
 */
@Composable
internal fun EmailSuggestionsList(
    state: SearchEmailsContract.State,
    onSuggestionClick: (DestinationItem) -> Unit,
    suggestions: ImmutableHolder<Set<DestinationItem>>,
) {
    // imePadding keeps the last rows above the on-screen keyboard.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .imePadding()
    ) {
        buildEmailSuggestions(suggestions, state, onSuggestionClick)
    }
}

internal fun LazyListScope.buildEmailSuggestions(
    suggestions: ImmutableHolder<Set<DestinationItem>>,
    state: SearchEmailsContract.State,
    onSuggestionClick: (DestinationItem) -> Unit,
) {
    // Rows are keyed by their number, so the numbers must be distinct within the set, and a row
    // keeps its identity when the set is reordered.
    items(
        suggestions.value.toList(),
        key = { destinationItem -> destinationItem.number },
    ) { destinationItem ->
        // Disabled suggestions (e.g. blocked addresses) are dimmed and cannot be picked.
        val alpha = if (destinationItem.enabled) ContentAlpha.high else ContentAlpha.disabled
        // The row shows the display name with initials from the label, plus an optional subtitle
        // resolved from a string resource.
        BepoMenuItem.WithInitials(
            title = destinationItem.displayName(),
            modifier = Modifier
                .alpha(alpha)
                .clickable(
                    enabled = destinationItem.enabled,
                    onClick = { onSuggestionClick(destinationItem) },
                ),
            initials = destinationItem.label,
            subtitle = destinationItem.descriptionRes?.let { resId -> stringResource(resId) },
            trailing = { SuggestionCheckIcon(state, destinationItem) },
        )
    }
}

/**
 * A picked suggestion is added as a chip of its address, or removed when that chip is there
 * already.
 */
internal fun toggleChip(
    item: DestinationItem,
    state: SearchEmailsContract.State,
    onChange: (ChipsTextFieldState) -> Unit,
) {
    // Non-address numbers still become chips but are flagged as errors, so picking such a row
    // shows a red chip instead of dropping it.
    val chip = ChipState(item.number, isError = !item.number.isEmail())
    if (state.inputState.containsChip(chip)) {
        onChange(state.inputState.removeChip(chip))
    } else {
        onChange(state.inputState.addChip(chip))
    }
}

/**
 * Shows the Cc screen with one chip already present and a single suggestion.
 */
@Preview(showBackground = true)
@Composable
private fun SearchEmailsPreview() {
    SearchEmailsContent(
        type = SearchEmailType.CC,
        viewState = SearchEmailsContract.State(
            inputState = ChipsTextFieldState(listOf(ChipState("john.doe@mail.com"))),
            suggestions = setOf(
                DestinationItem("Jane Doe", "jane.doe@mail.com"),
            ),
            isLoading = false,
        ),
    )
}
