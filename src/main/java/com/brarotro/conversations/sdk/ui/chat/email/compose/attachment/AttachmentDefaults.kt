/*
 * Builds an AttachmentColors in which every slot defaults to a BepoTheme color, so callers
 * override only the slots they need.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object AttachmentDefaults {

    /**
     * Has to run inside a composable because each default reads BepoTheme.colors from the current
     * theme. Arguments pass through unchanged, so, for example, progressBar falls back to
     * iconSuccess and error falls back to iconDanger.
     */
    @Composable
    fun colors(
        border: Color = BepoTheme.colors.borderPrimary,
        background: Color = BepoTheme.colors.backgroundPrimary,
        progressBar: Color = BepoTheme.colors.iconSuccess,
        error: Color = BepoTheme.colors.iconDanger,
        startIcon: Color = BepoTheme.colors.pictogramPrimary,
        endIcon: Color = BepoTheme.colors.icon,
        textTitle: Color = BepoTheme.colors.textSecondary,
        textSubTitle: Color = BepoTheme.colors.textTertiary
    ): AttachmentColors = AttachmentColors(
        border = border,
        background = background,
        progressBar = progressBar,
        error = error,
        startIcon = startIcon,
        endIcon = endIcon,
        textTitle = textTitle,
        textSubTitle = textSubTitle
    )
}
