/*
 * Lists chip kinds, each bundling five theme colour lookups: container, label, icon, border and
 * selected border. The lookups are composable lambdas, so a chip must invoke them inside a
 * composition under BepoTheme to get the current palette.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import androidx.compose.ui.graphics.Color

/**
 * Types of chips in bepo.
 */
enum class ChipType(
    val containerColor: @Composable () -> Color,
    val labelColor: @Composable () -> Color,
    val iconColor: @Composable () -> Color,
    val borderColor: @Composable () -> Color,
    val selectedBorderColor: @Composable () -> Color,
) {
    /**
     * Normal breaks the pattern of the other kinds: its selected border reuses the icon colour
     * instead of a border colour.
     */
    Normal(
        { BepoTheme.colors.backgroundSecondary },
        { BepoTheme.colors.textSecondary },
        { BepoTheme.colors.icon },
        { BepoTheme.colors.borderPrimary },
        { BepoTheme.colors.icon }
    ),
    /**
     * Each status kind has a subdued background and border, its own text and icon colours, and the
     * full-strength border of that status when selected.
     */
    Info(
        { BepoTheme.colors.backgroundInfoSubdued },
        { BepoTheme.colors.textInfo },
        { BepoTheme.colors.iconInfo },
        { BepoTheme.colors.borderInfoSubdued },
        { BepoTheme.colors.borderInfo }
    ),
    Success(
        { BepoTheme.colors.backgroundSuccessSubdued },
        { BepoTheme.colors.textSuccess },
        { BepoTheme.colors.iconSuccess },
        { BepoTheme.colors.borderSuccessSubdued },
        { BepoTheme.colors.borderSuccess }
    ),
    Warning(
        { BepoTheme.colors.backgroundWarningSubdued },
        { BepoTheme.colors.textWarning },
        { BepoTheme.colors.iconWarning },
        { BepoTheme.colors.borderWarningSubdued },
        { BepoTheme.colors.borderWarning }
    ),
    Danger(
        { BepoTheme.colors.backgroundDangerSubdued },
        { BepoTheme.colors.textDanger },
        { BepoTheme.colors.iconDanger },
        { BepoTheme.colors.borderDangerSubdued },
        { BepoTheme.colors.borderDanger }
    );
}
