/*
 * Lays out the email search screen body as a column inside the given padding: a loading bar, the
 * chips input, then the suggestions list. Everything is drawn from one SearchEmailsContract.State.
 * Text edits go out through onSearchTextChanged. Tapping a suggestion passes the item to
 * toggleChip together with the state and onChipsChanged.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.immutable

@Composable
internal fun SearchEmailsContentSlot(
    padding: PaddingValues,
    state: SearchEmailsContract.State,
    hint: String,
    onSearchTextChanged: (String) -> Unit,
    onChipsChanged: (ChipsTextFieldState) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (state.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            // Keeps the layout height stable while no progress bar is shown
            Spacer(Modifier.height(ProgressIndicatorDefaults.StrokeWidth))
        }

        ChipsInput(
            state = state,
            hint = hint,
            onSearchTextChanged = onSearchTextChanged,
            onChipsChanged = onChipsChanged,
        )
        // The click lambda captures the state from this composition, so a toggle works on the
        // chips as they were when the screen was last composed.
        EmailSuggestionsList(state, { toggleChip(it, state, onChipsChanged) }, state.suggestions.immutable())
    }
}
