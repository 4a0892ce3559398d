/*
 * Describes one picker row keyed by identifier, whose type matches
 * BottomSheetPickerState.selectedRow; text may come from textRes or text, and every field but
 * identifier has a default.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class BottomSheetPickerRow<out I : Any>(
    val identifier: I,
    @StringRes val textRes: Int? = null,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val image: Int? = null,
    val text: String? = null,
    val iconTint: Color? = null,
    val enabled: Boolean = true,
    val leadingIcon: (@Composable RowScope.() -> Unit)? = null
)
