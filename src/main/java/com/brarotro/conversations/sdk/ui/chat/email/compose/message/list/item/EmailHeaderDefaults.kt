/*
 * Builds EmailHeaderColors from BepoTheme text and icon colors, so it must run during composition
 * because the defaults read the theme.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal object EmailHeaderDefaults {
    /**
     * Primary text becomes the title color and secondary text the description color, and any
     * argument overrides its default.
     */
    @Composable
    fun colors(
        textPrimary: Color = BepoTheme.colors.textPrimary,
        textSecondary: Color = BepoTheme.colors.textSecondary,
        icon: Color = BepoTheme.colors.icon,
    ) = EmailHeaderColors(
        title = textPrimary,
        description = textSecondary,
        icon = icon,
    )
}
