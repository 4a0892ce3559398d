package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable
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
     * Argument order follows the constructor: container, label, icon, border, then selected
     * border. Swapping entries silently mixes up colors, because every parameter has the same
     * type.
     */
    Normal(
        { ChipBackgroundSecondaryColor },
        { ChipTextSecondaryColor },
        { ChipIconColor },
        { ChipBorderPrimaryColor },
        { ChipIconColor2 }
    ),
    Info(
        { ChipBackgroundInfoSubduedColor },
        { ChipTextInfoColor },
        { ChipIconInfoColor },
        { ChipBorderInfoSubduedColor },
        { ChipBorderInfoColor }
    ),
    /**
     * Success and Warning partly use tokens with a Bepo prefix, while the other types use tokens
     * without it.
     */
    Success(
        { BepoChipSuccessBackgroundColor },
        { BepoChipSuccessTextColor },
        { BepoChipSuccessIconColor },
        { BepoChipSuccessBorderSubduedColor },
        { BepoChipSuccessBorderColor }
    ),
    Warning(
        { BepoChipWarningBackgroundColor },
        { BepoChipWarningTextColor },
        { ChipIconWarningColor },
        { ChipBorderWarningSubduedColor },
        { ChipBorderWarningColor }
    ),
    Danger(
        { ChipBackgroundDangerSubduedColor },
        { ChipTextDangerColor },
        { ChipIconDangerColor },
        { ChipBorderDangerSubduedColor },
        { ChipBorderDangerColor }
    );
}
