/*
 * Builds Material 3 chip colors, borders and a shape from a ChipType's color functions and
 * BepoTheme shapes, so every member must be read inside composition. For input chips, selection
 * changes only the border, never the fill, label or icon colors.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal object BepoChipDefaults {
    /**
     * Fades the label and icons of disabled input chips; their containers keep full color.
     */
    const val disabledAlpha = 0.38f
    const val disabledSelectedBorderAlpha = 0.7f
    /**
     * Overrides only the disabled label and container colors, both at full alpha; all other colors
     * keep the AssistChipDefaults values.
     */
    @Composable
    fun chipColors(type: ChipType = ChipType.Normal): ChipColors =
        AssistChipDefaults.assistChipColors(
            disabledLabelColor = type.labelColor(),
            disabledContainerColor = type.containerColor()
        )

    /**
     * Selected and unselected colors are identical, and disabled differs only by the faded label
     * and icons.
     */
    @Composable
    fun inputChipColors(type: ChipType = ChipType.Normal): SelectableChipColors =
        SelectableChipColors(
            containerColor = type.containerColor(),
            labelColor = type.labelColor(),
            leadingIconColor = type.iconColor(),
            trailingIconColor = type.iconColor(),
            selectedContainerColor = type.containerColor(),
            selectedLabelColor = type.labelColor(),
            selectedLeadingIconColor = type.iconColor(),
            selectedTrailingIconColor = type.iconColor(),
            disabledContainerColor = type.containerColor(),
            disabledLabelColor = type.labelColor().copy(alpha = disabledAlpha),
            disabledLeadingIconColor = type.iconColor().copy(alpha = disabledAlpha),
            disabledTrailingIconColor = type.iconColor().copy(alpha = disabledAlpha),
            disabledSelectedContainerColor = type.containerColor()
        )

    @Composable
    fun chipBorderStroke(type: ChipType = ChipType.Normal, borderWidth: Dp = 1.dp): BorderStroke =
        BorderStroke(borderWidth, type.borderColor())

    /**
     * Width follows only selected, and enabled affects only color: disabled and selected with
     * selectedBorderWidth 2.dp gives a 2.dp border in the selected color at alpha 0.7, while
     * disabled and unselected keeps the plain border color.
     */
    @Composable
    fun inputChipBorderStroke(
        enabled: Boolean,
        selected: Boolean,
        chipType: ChipType,
        unselectedBorderWidth: Dp = 1.dp,
        selectedBorderWidth: Dp = 1.dp
    ): BorderStroke =
        if (enabled) {
            val borderColor = if (selected) chipType.selectedBorderColor() else chipType.borderColor()
            val borderWidth = if (selected) selectedBorderWidth else unselectedBorderWidth

            BorderStroke(
                width = borderWidth,
                color = borderColor
            )
        } else {
            val borderColor = if (selected) {
                chipType.selectedBorderColor().copy(alpha = disabledSelectedBorderAlpha)
            } else {
                chipType.borderColor()
            }
            val borderWidth = if (selected) selectedBorderWidth else unselectedBorderWidth
            BorderStroke(
                width = borderWidth,
                color = borderColor
            )
        }

    /**
     * Composable getter, so the shape is read from BepoTheme on each access.
     */
    val chipShape: Shape
        @Composable
        get() = BepoTheme.shapes.extraExtraSmall
}
