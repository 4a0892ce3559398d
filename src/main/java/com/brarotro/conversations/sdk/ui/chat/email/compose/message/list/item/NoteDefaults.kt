/*
 * Builds a NoteColors from the current theme, and any single color can be overridden by its
 * argument.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object NoteDefaults {
    /**
     * This must run in composition because the defaults read BepoTheme.colors. Five defaults come
     * from the warning palette, and the timestamp uses textTertiary. The background keeps the
     * warning background color but sets its alpha to 0.1f.
     */
    @Composable
    fun colors(
        authorText: Color = BepoTheme.colors.textWarning,
        contentText: Color = BepoTheme.colors.textWarning,
        border: Color = BepoTheme.colors.borderWarning,
        background: Color = BepoTheme.colors.backgroundWarning.copy(alpha = 0.1f),
        icon: Color = BepoTheme.colors.iconWarning,
        timeStamp: Color = BepoTheme.colors.textTertiary,
    ): NoteColors {
        return NoteColors(
            authorText = authorText,
            contentText = contentText,
            border = border,
            background = background,
            icon = icon,
            timeStamp = timeStamp,
        )
    }
}
