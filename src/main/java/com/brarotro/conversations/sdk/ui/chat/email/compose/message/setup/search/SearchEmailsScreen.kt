package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.common.utils.isEmail
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel
import com.brarotro.conversations.sdk.ui.compose.ChipState
import com.brarotro.conversations.sdk.ui.compose.ChipsTextField
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbar
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
internal fun SearchEmailsScreen(
    viewModel: EmailMessageSetupViewModel,
    type: SearchEmailType,
    onBack: () -> Unit = {}
) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { BepoSnackbarHostState() }
    val events = viewModel.viewEvents
    EventsProcessor(
        events = events,
        handler = remember { DefaultEventHandler(snackbarHostState) },
    )
    val isTypedListHidden = when (type) {
        SearchEmailType.CC -> state.cc
        SearchEmailType.BCC -> state.bcc
        SearchEmailType.TO -> state.to
    }
    SearchEmailsContent(
        type = type,
        viewState = SearchEmailsContract.State(
            searchEmailSuggestions = state.searchEmailSuggestions,
            inputState = isTypedListHidden,
            isSearchEmailLoading = state.isSearchEmailLoading,
        ),
        snackbarHostState = snackbarHostState,
        onBackClick = onBack,
        onSearchTextChanged = { newText ->
            viewModel.executeAction(EmailMessageSetupContract.Action.SearchEmailQuery(newText))
        },
        onChipsChanged = { chipsTextFieldState ->
            when (type) {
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
    val title = stringResource(type.label)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { BackIcon(onBackClick) },
                elevation = 0.dp,
                contentColor = BepoTheme.colors.primary,
                statusBarColor = BepoTheme.colors.getStatusBarColor(),
                backgroundColor = BepoTheme.colors.getTopBarBackgroundColor()
            )
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                Row(
                    modifier = Modifier
                        .padding(vertical = BepoTheme.spacing.small)
                        .fillMaxWidth()
                ) {
                    Spacer(Modifier.width(BepoTheme.spacing.small))
                    Text(title, modifier = Modifier.padding(top = 8.dp))
                    Spacer(Modifier.width(BepoTheme.spacing.small))
                    ChipsInput(viewState, onSearchText = onSearchTextChanged, onChipsChanged = onChipsChanged)
                }
                Divider()
                EmailSuggestionsList(
                    viewState,
                    onInputStateChanged = { inputState ->
                        onChipsChanged(inputState)
                        onSearchTextChanged("")
                    },
                    suggestions = ImmutableHolder(viewState.searchEmailSuggestions),
                )
            }
        },
        snackbarHost = {
            BepoSnackbarHost(snackbarHostState) {
                BepoSnackbar(
                    message = it.value,
                    duration = it.duration,
                    iconRes = it.iconRes
                )
            }
        },
        containerColor = BepoTheme.colors.background.default
    )
}

@Composable
internal fun ChipsInput(
    state: SearchEmailsContract.State,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    onSearchText: (String) -> Unit = {},
    onChipsChanged: (ChipsTextFieldState) -> Unit = {},
) {
    var text by rememberSaveable { mutableStateOf(state.inputState.value.text) }
    val currentOnSearchText by rememberUpdatedState(onSearchText)
    // Restarts on every text change so only the latest input is reported
    LaunchedEffect(text) {
        currentOnSearchText(text)
    }
    ChipsTextField(
        state = state.inputState,
        onValueChange = { chipsTextFieldState: ChipsTextFieldState ->
            text = chipsTextFieldState.value.text
            onChipsChanged(chipsTextFieldState)
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        placeholder,
        keyboardType = KeyboardType.Email,
        onChipMapped = { textFieldValue: TextFieldValue ->
            if (textFieldValue.text.isEmail()) ChipState(textFieldValue.text, false) else null
        }
    )
}

@Composable
internal fun EmailSuggestionsList(
    viewState: SearchEmailsContract.State,
    onInputStateChanged: (ChipsTextFieldState) -> Unit = {},
    suggestions: ImmutableHolder<Set<DestinationItem>> = ImmutableHolder(
        setOf()
    ),
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .imePadding()
    ) {
        val items = suggestions.value.toList()
        items(
            items,
            key = { destinationItem -> destinationItem.number },
        ) { destinationItem ->
            val alpha = if (destinationItem.enabled) {
                ContentAlpha.high
            } else {
                ContentAlpha.disabled
            }
            BepoMenuItem.WithInitials(
                title = destinationItem.displayName(),
                modifier = Modifier
                    .alpha(alpha)
                    .clickable(
                        enabled = destinationItem.enabled,
                        onClick = {
                            onInputStateChanged(
                                viewState.inputState.copy(
                                    value = TextFieldValue(
                                        text = "",
                                        selection = TextRange(0, 0),
                                    ),
                                    list = viewState.inputState.list.toMutableList().apply {
                                        add(ChipState(destinationItem.displayName()))
                                    }
                                )
                            )
                        },
                    ),
                initials = destinationItem.label,
                description = destinationItem.descriptionRes?.let { resId ->
                    stringResource(
                        resId
                    )
                },
                trailingContent = {
                    Checkbox(
                        checked = viewState.inputState.list.any { chip -> chip.text == destinationItem.displayName() },
                        onCheckedChange = null,
                        enabled = destinationItem.enabled,
                    )
                },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchEmailsPreview() {
    SearchEmailsContent(
        type = SearchEmailType.CC,
        viewState = SearchEmailsContract.State(
            inputState = ChipsTextFieldState(listOf(ChipState("john.doe@mail.com"))),
            searchEmailSuggestions = setOf(
                DestinationItem("Jane Doe", "jane.doe@mail.com"),
            ),
            isSearchEmailLoading = false,
        ),
    )
}
