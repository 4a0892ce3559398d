/*
 * Holds the view state of the email search screen: suggested destinations, the chips input state
 * and a loading flag. A Set keeps equal suggestions from appearing twice, and the defaults start
 * with no suggestions and no loading.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

internal class SearchEmailsContract {
    @Immutable
    data class State(
        val suggestions: Set<DestinationItem> = emptySet(),
        val inputState: ChipsTextFieldState = ChipsTextFieldState(),
        val isLoading: Boolean = false,
    ) : ViewState()
}
