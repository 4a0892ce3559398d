/*
 * Shows the CC or BCC recipient search screen driven by CreateEmailConversationViewModel, plus a
 * preview with fixed sample data. SearchEmailsScreen collects the view model state and picks the
 * chips field and suggestion set for the requested type. It passes them to SearchEmailsContent.
 * Query edits and chip changes flow back through two private helpers, which map the type to a
 * CcQuery/BccQuery or SetCc/SetBcc action. Error events from the view model surface as a danger
 * snackbar. A TO search gets an empty field and no suggestions, and its edits are dropped.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContent
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContract
import com.brarotro.conversations.sdk.ui.compose.ChipState
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

/**
 * Renders a CC search with one chip already entered, one suggestion and loading set to false.
 */
@Preview(showBackground = true)
@Composable
fun SearchEmailsPreview(modifier: Modifier = Modifier) {
    val searchQuery = ChipsTextFieldState(listOf(ChipState("john.doe@mail.com")))
    SearchEmailsContent(
        SearchEmailType.CC,
        SearchEmailsContract.State(
            setOf(
                DestinationItem(
                    "Jane Doe",
                    "jane.doe@mail.com",
                )
            ),
            searchQuery,
            false,
        )
    )
}

/**
 * Maps chip changes to the view model action for the list being edited. TO yields null, so nothing
 * is dispatched for it.
 */
private fun onRecipientsChanged(type: SearchEmailType, it: ChipsTextFieldState, model: CreateEmailConversationViewModel) {
    val action = when (type) {
        SearchEmailType.CC -> CreateEmailConversationContract.Action.SetCc(it)
        SearchEmailType.BCC -> CreateEmailConversationContract.Action.SetBcc(it)
        SearchEmailType.TO -> null
    }
    action?.let { model.executeAction(it) }
}

/**
 * Works the same way as onRecipientsChanged but for typed query text. It dispatches CcQuery or
 * BccQuery, and TO is ignored.
 */
private fun onQueryChanged(type: SearchEmailType, model: CreateEmailConversationViewModel, it: String) {
    val action = when (type) {
        SearchEmailType.CC -> CreateEmailConversationContract.Action.CcQuery(it)
        SearchEmailType.BCC -> CreateEmailConversationContract.Action.BccQuery(it)
        SearchEmailType.TO -> null
    }
    action?.let { model.executeAction(it) }
}

@Composable
internal fun SearchEmailsScreen(
    model: CreateEmailConversationViewModel = hiltViewModel(),
    type: SearchEmailType,
    onBack: () -> Unit,
) {
    val viewState by model.viewState.collectAsStateWithLifecycle()
    // remember keeps the same snackbar host across recompositions, so a shown snackbar is not lost
    // when the state changes.
    val snackbarHostState = remember { BepoSnackbarHostState() }

    com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor(model.viewEvents) { event ->
        when (event) {
            is CreateEmailConversationContract.Event.Error -> {
                // Uses the error's title when present and falls back to its detail when the title
                // is null.
                snackbarHostState.showDangerSnackbarNow(event.cmError.title ?: event.cmError.detail)
            }
            // The create screen handles the other events.
            else -> Unit
        }
    }

    // The pair holds (chips field, suggestions); the State built below reads second before first.
    val suggestions = when (type) {
        SearchEmailType.CC -> viewState.cc to viewState.ccSuggestions
        SearchEmailType.BCC -> viewState.bcc to viewState.bccSuggestions
        // A fresh empty field is created on each recomposition, so nothing typed for TO is kept.
        SearchEmailType.TO -> ChipsTextFieldState() to emptySet()
    }

    // CC and BCC share the single isCcBccLoading flag, so a load for either list shows as loading
    // on both screens.
    SearchEmailsContent(
        type,
        SearchEmailsContract.State(
            suggestions.second,
            suggestions.first,
            viewState.isCcBccLoading,
        ),
        snackbarHostState,
        onBack,
        { onQueryChanged(type, model, it) },
        { onRecipientsChanged(type, it, model) },
    )
}
