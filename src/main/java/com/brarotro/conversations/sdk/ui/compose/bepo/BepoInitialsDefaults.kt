/*
 * Gives default initials styling: colors() builds BepoInitialsColors from accent theme colors, and
 * each can be overridden separately. size is a fixed 32dp.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

public object BepoInitialsDefaults {
    /**
     * Its defaults read BepoTheme, so it must be called during composition.
     */
    @Composable
    public fun colors(
        background: Color = BepoTheme.colors.iconAccentSubdued,
        border: Color = BepoTheme.colors.borderAccentSubdued,
        text: Color = BepoTheme.colors.iconAccent,
    ): BepoInitialsColors =
        BepoInitialsColors(
            background = background,
            border = border,
            text = text,
        )

    public val size: Dp = 32.dp
}
