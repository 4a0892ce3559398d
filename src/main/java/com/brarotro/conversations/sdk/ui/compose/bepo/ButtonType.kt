package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors are stored as composable lambdas rather than values, so each one is read during
 * composition and follows the current theme.
 */
internal enum class ButtonType(
    val color: @Composable () -> Color,
    val strongColor: @Composable () -> Color,
) {
    /**
     * Normal takes its colors from the primary background tokens. The other types take theirs from
     * border tokens.
     */
    Normal({ ButtonPrimaryBackgroundColor }, { ButtonPrimaryActiveBackgroundColor }),
    Danger({ ButtonBorderDangerColor }, { ButtonBorderDangerStrongColor }),
    Success({ ButtonBorderSuccessColor }, { ButtonBorderSuccessStrongColor }),
    Warning({ ButtonBorderWarningColor }, { ButtonBorderWarningStrongColor }),
}
