/*
 * Shows the sender's initials avatar at the default initials size with 8dp end padding, taking the
 * name from the email header state.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitials
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitialsDefaults

internal class SenderAvatar(
    private val headerState: EmailHeaderState,
) {
    @Composable
    fun render() {
        val initialsModifier = Modifier
            .padding(end = 8.dp)
            .size(BepoInitialsDefaults.size)
        BepoInitials(
            name = headerState.senderName?.ifBlank { null } ?: headerState.sender.orEmpty(),
            modifier = initialsModifier,
        )
    }
}
