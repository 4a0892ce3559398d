/*
 * Lists four toast kinds, each pairing a theme icon color with a start icon drawable resource.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * color is a composable lambda, so the BepoTheme color is read during composition, under the theme
 * active where the toast draws.
 */
enum class ToastType(val color: @Composable () -> Color, @DrawableRes val startIcon: Int) {
    Danger({ BepoTheme.colors.iconDanger }, R.drawable.cm_sdk_ui_ic_danger),
    Success({ BepoTheme.colors.iconSuccess }, R.drawable.cm_sdk_ui_ic_success),
    Info({ BepoTheme.colors.iconInfo }, R.drawable.cm_sdk_ui_ic_info),
    Warning({ BepoTheme.colors.iconWarning }, R.drawable.cm_sdk_ui_ic_warning)
}
