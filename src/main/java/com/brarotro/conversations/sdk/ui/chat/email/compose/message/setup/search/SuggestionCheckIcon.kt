/*
 * Draws a check mark inside a suggestion row when the chips input already holds a chip for that
 * item's number, and draws nothing otherwise.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
internal fun RowScope.SuggestionCheckIcon(
    state: SearchEmailsContract.State,
    item: DestinationItem,
) {
    if (state.inputState.containsChip(item.number)) {
        // The empty content description gives the icon no spoken label. The tint follows the
        // theme's primary color, and the end padding leaves 8 dp after the icon.
        Icon(
            imageVector = Icons.Outlined.Check,
            contentDescription = "",
            modifier = Modifier.padding(end = 8.dp),
            tint = BepoTheme.colors.material.primary,
        )
    }
}
