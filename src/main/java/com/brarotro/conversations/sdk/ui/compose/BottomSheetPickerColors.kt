/*
 * Holds the five colors a bottom-sheet picker draws with; BottomSheetPickerDefaults.colors builds
 * one from theme values.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.material.RadioButtonColors
import androidx.compose.ui.graphics.Color

data class BottomSheetPickerColors(
	val title: Color,
	val item: Color,
	val background: Color,
	val divider: Color,
	val radioButton: RadioButtonColors
)
