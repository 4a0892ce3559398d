package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Stable

/**
 * A state representing a single chip in [ChipsTextField]
 *
 * @property text chip text
 * @property isError a flag indicating that the chip is invalid. The UI of the chip may be different if it's invalid
 * @property isEnabled a flag indicating that the chip is disabled/enabled. The UI of the chip may be different
 * depending on its enabled/disabled state
 * @property isSelected a flag indicating that the chip is selected
 * @property showTrailingIcon a flag indicating whether to show a trailing icon or not
 */
@Stable
data class ChipState(
    val text: String,
    val isError: Boolean = false,
    val isEnabled: Boolean = true,
    val isSelected: Boolean = false,
    val showTrailingIcon: Boolean = true,
)
