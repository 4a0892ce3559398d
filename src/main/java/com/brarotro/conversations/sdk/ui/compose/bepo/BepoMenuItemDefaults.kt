/*
 * Supplies default text padding and theme-based colours for menu items; colors() must run in
 * composition because it reads BepoTheme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object BepoMenuItemDefaults {

    val TextsPaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)

    /**
     * Each colour falls back to a BepoTheme token, so callers override only the ones they pass.
     */
    @Composable
    fun colors(
        title: Color = BepoTheme.colors.textPrimary,
        description: Color = BepoTheme.colors.textSecondary,
        background: Color = BepoTheme.colors.backgroundPrimary,
    ) = BepoMenuItemColors(
        title = title,
        description = description,
        background = background,
    )
}
