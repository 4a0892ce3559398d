/*
 * Pairs each button kind with a base and a strong theme colour, held as composable lambdas so
 * BepoTheme is only read inside a composition.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import androidx.compose.ui.graphics.Color

enum class ButtonType(
    val color: @Composable () -> Color,
    val strongColor: @Composable () -> Color,
) {
    Normal({ BepoTheme.colors.buttonBackgroundPrimary }, { BepoTheme.colors.buttonBackgroundPrimaryActive }),
    /**
     * The kinds other than Normal take their colours from the border palette, not from button
     * background colours.
     */
    Danger({ BepoTheme.colors.borderDanger }, { BepoTheme.colors.borderDangerStrong }),
    Success({ BepoTheme.colors.borderSuccess }, { BepoTheme.colors.borderSuccessStrong }),
    Warning({ BepoTheme.colors.borderWarning }, { BepoTheme.colors.borderWarningStrong }),
}
