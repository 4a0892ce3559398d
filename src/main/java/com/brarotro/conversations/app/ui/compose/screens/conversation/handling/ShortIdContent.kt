/*
 * Shows the state's short id through IdHolder, with a short id label and a message resource for
 * copying. As an AnimatedVisibilityScope extension, it can only be called inside such a scope.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.State
import com.brarotro.conversations.common.R

@Composable
fun AnimatedVisibilityScope.ShortIdContent(state: State) {
    IdHolder(
        id = state.shortId,
        information = R.string.short_id,
        messageOnCopy = R.string.conversation_short_id_copied_alert,
    )
}
