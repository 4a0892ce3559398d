/*
 * Builds a BepoErrorColors from BepoTheme values, letting callers override any single color while
 * the others keep their defaults. Because it is @Composable, it can only be called during
 * composition. By default the title and message share textPrimary.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object BepoErrorDefaults {
    @Composable
    fun colors(
        title: Color = BepoTheme.colors.textPrimary,
        message: Color = BepoTheme.colors.textPrimary,
        background: Color = BepoTheme.colors.backgroundPrimary,
        actionButtonColors: ButtonColors = BepoButtonDefaults.tertiaryButtonColors(),
    ) = BepoErrorColors(
        title = title,
        message = message,
        background = background,
        actionButtonColors = actionButtonColors,
    )
}
