/*
 * Builds the default preview colors from the BepoTheme palette, so it can only be called from a
 * composable context.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object EmailMessagePreviewDefaults {
    /**
     * Header labels share textPrimary with the body text, while header values use textSecondary.
     */
    @Composable
    fun colors() = EmailMessagePreviewColors(
        textColor = BepoTheme.colors.textPrimary,
        headerBackgroundColor = BepoTheme.colors.backgroundSecondary,
        headerTextColor = BepoTheme.colors.textSecondary,
        headerLabelColor = BepoTheme.colors.textPrimary,
    )
}
