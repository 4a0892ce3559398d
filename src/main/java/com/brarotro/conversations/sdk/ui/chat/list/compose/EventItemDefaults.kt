/*
 * Builds an EventItemColors from the current BepoTheme, letting a caller override any one of its
 * colors.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object EventItemDefaults {

    @Composable
    fun colors(
        event: Color = BepoTheme.colors.textTertiary,
        time: Color = BepoTheme.colors.textTertiary,
        icon: Color = BepoTheme.colors.textTertiary,
    ): EventItemColors = EventItemColors(
        event = event,
        time = time,
        icon = icon
    )
}
