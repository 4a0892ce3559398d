/*
 * Lays out the conversation handling screen as one padded column holding the conversation id, the
 * short id and the pages list, each driven by the same state. Taps on a page are passed up through
 * onPageClick.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.State

@Composable
fun ConversationHandlingContent(
    state: State,
    onPageClick: (Page) -> Unit,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ConversationId(state = state)
        ShortId(state = state)
        PagesList(
            pages = state.pages.toTypedArray(),
            onPageClick = onPageClick
        )
    }
}
