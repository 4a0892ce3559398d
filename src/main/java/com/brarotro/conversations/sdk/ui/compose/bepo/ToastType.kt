package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.R

/**
 * Color is a composable lambda rather than a plain value, so each toast type reads its color from
 * the current theme when it is drawn.
 */
internal enum class ToastType(val color: @Composable () -> Color, @DrawableRes val startIcon: Int) {
    Danger(ToastIconDangerColor, R.drawable.cm_sdk_ui_ic_danger),
    Success(ToastIconSuccessColor, R.drawable.cm_sdk_ui_ic_success),
    Info(ToastIconInfoColor, R.drawable.cm_sdk_ui_ic_info),
    Warning(ToastIconWarningColor, R.drawable.cm_sdk_ui_ic_warning)
}
