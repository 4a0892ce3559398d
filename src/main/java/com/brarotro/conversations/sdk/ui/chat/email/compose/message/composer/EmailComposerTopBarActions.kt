/*
 * Draws the send and more-options buttons in the composer's top bar, both enabled only while the
 * shared isActionEnabled flag is true. Clicks become Contract actions through private extension
 * functions on the onAction callback, so the buttons never touch the view model directly.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract.Action

// Action buttons shown in the composer's top app bar row.
internal class EmailComposerTopBarActions(
    private val state: EmailComposerContentState,
    private val onAction: (Action) -> Unit,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Each button is 48dp with 12dp padding on every side, leaving a 24dp area for the icon.
        IconButton(
            modifier = Modifier
                .size(48.dp)
                .padding(12.dp),
            enabled = state.shared.isActionEnabled,
            onClick = { onAction.sendMessage(state) },
            content = { Icon(Icons.Filled.Send, contentDescription = null) }
        )

        IconButton(
            modifier = Modifier
                .size(48.dp)
                .padding(12.dp),
            enabled = state.shared.isActionEnabled,
            onClick = { onAction.showBottomSheet() },
            content = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        )
    }

    companion object {
        /**
         * Always asks for isVisible = true, so this button can open the sheet but never hide it.
         */
        private fun ((Action) -> Unit).showBottomSheet() {
            this(
                Action.ShowBottomSheet(isVisible = true)
            )
        }

        /**
         * messageData is read from the state when the click happens, not at composition, so Send
         * carries whatever the composer holds at that moment.
         */
        private fun ((Action) -> Unit).sendMessage(state: EmailComposerContentState) {
            this(
                Action.Send(state.shared.messageData)
            )
        }

    }

}
