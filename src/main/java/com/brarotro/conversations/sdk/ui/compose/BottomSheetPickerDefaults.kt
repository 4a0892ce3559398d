/*
 * Supplies a BottomSheetPickerColors where each slot defaults to a BepoTheme color or to Material
 * radio-button colors, so callers can override any single slot by name.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object BottomSheetPickerDefaults {

	/**
	 * Must be composable because RadioButtonDefaults.colors() is composable and can only be read
	 * during composition.
	 */
	@Composable
	fun colors(
		title: Color = BepoTheme.colors.textPrimary,
		item: Color = BepoTheme.colors.textSecondary,
		background: Color = BepoTheme.colors.backgroundPrimary,
		divider: Color = BepoTheme.colors.borderPrimary,
		radioButton: RadioButtonColors = RadioButtonDefaults.colors()
	): BottomSheetPickerColors {
		return BottomSheetPickerColors(
			title = title,
			item = item,
			background = background,
			divider = divider,
			radioButton = radioButton
		)
	}
}
