/*
 * Maps each helper-text kind to a theme text color and a start icon. Colors are kept as composable
 * lambdas because BepoTheme colors can only be read during composition. The private getters are
 * ReadOnlyComposable, so they only read the theme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

private val bepoHelperTextDangerColor
    @Composable
    @ReadOnlyComposable
    get() = BepoTheme.colors.textDanger

private val bepoHelperTextSuccessColor
    @Composable
    @ReadOnlyComposable
    get() = BepoTheme.colors.textSuccess

private val helperTextInfoColor
    @Composable
    @ReadOnlyComposable
    get() = BepoTheme.colors.textInfo

private val helperTextWarningColor
    @Composable
    @ReadOnlyComposable
    get() = BepoTheme.colors.textWarning

/**
 * The color lambda must be invoked from composable code. BepoHelperText calls it for both the tint
 * and the text.
 */
public enum class BepoHelperTextType(
    public val color: @Composable () -> Color,
    @DrawableRes public val startIcon: Int,
) {
    Danger(
        color = { bepoHelperTextDangerColor },
        startIcon = R.drawable.cm_sdk_ui_ic_danger
    ),
    Success(
        color = { bepoHelperTextSuccessColor },
        startIcon = R.drawable.cm_sdk_ui_ic_success
    ),
    Info(
        color = { helperTextInfoColor },
        startIcon = R.drawable.cm_sdk_ui_ic_information
    ),
    Warning(
        color = { helperTextWarningColor },
        startIcon = R.drawable.cm_sdk_ui_ic_warning
    );
}
