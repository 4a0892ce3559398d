/*
 * Builds SenderPickerMenuColors, with each color defaulting to a BepoTheme color.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object SenderPickerMenuDefaults {

    @Composable
    fun colors(
        background: Color = BepoTheme.colors.backgroundPrimary,
        text: Color = BepoTheme.colors.textPrimary,
        caption: Color = BepoTheme.colors.textSecondary,
    ): SenderPickerMenuColors = SenderPickerMenuColors(
        background = background,
        text = text,
        caption = caption
    )
}
