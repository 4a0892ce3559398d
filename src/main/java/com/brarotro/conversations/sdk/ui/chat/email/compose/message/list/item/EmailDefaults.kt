/*
 * Supplies theme-based default colors for an email message list item. The composable colors
 * function reads BepoTheme, so it must be called during composition. Each argument can be
 * overridden and maps to exactly one EmailColors field; for example, primary at alpha 0.8f becomes
 * borderOutbound.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import unnamed.getSurfaceColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal object EmailDefaults {

    /**
     * Only the outbound and draft borders are dimmed, to alpha 0.8f; the background default is
     * taken from getSurfaceColor applied to BepoTheme rather than from a colors field.
     */
    @Composable
    fun colors(
        borderPrimary: Color = BepoTheme.colors.borderPrimary,
        primary: Color = BepoTheme.colors.material.primary.copy(alpha = 0.8f),
        backgroundWarning: Color = BepoTheme.colors.backgroundWarning.copy(alpha = 0.8f),
        surface: Color = getSurfaceColor(BepoTheme),
        backgroundInteractiveDragged: Color = BepoTheme.colors.backgroundInteractiveDragged,
        backgroundWarningSubdued: Color = BepoTheme.colors.backgroundWarningSubdued,
        textSecondary: Color = BepoTheme.colors.textSecondary,
        icon: Color = BepoTheme.colors.icon,
        iconDanger: Color = BepoTheme.colors.iconDanger,
    ) = EmailColors(
        borderInbound = borderPrimary,
        borderOutbound = primary,
        borderDraft = backgroundWarning,
        background = surface,
        backgroundNew = backgroundInteractiveDragged,
        backgroundDraft = backgroundWarningSubdued,
        text = textSecondary,
        icons = icon,
        error = iconDanger,
    )
}
