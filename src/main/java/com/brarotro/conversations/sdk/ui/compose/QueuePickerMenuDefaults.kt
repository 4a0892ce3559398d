/*
 * Supplies default queue picker menu colors taken from the current theme.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object QueuePickerMenuDefaults {
    /**
     * Composable because its defaults read the theme; pass either color to override it.
     */
    @Composable
    fun colors(
        background: Color = BepoTheme.colors.backgroundPrimary,
        text: Color = BepoTheme.colors.textPrimary,
    ): QueuePickerMenuColors = QueuePickerMenuColors(background, text)

}
