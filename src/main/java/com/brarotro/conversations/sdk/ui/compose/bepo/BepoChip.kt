package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ChipColors
import androidx.compose.material3.InputChip
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * @param text [String] value for the chip label.
 * @param modifier [Modifier] to be applied to the chip.
 * @param type [ChipType], defaults to [ChipType.Normal]
 * @param stroke [BorderStroke] used to draw a border around the [BepoChip].
 * @param colors [ChipColors] that describe the various text/container colors for [BepoChip]
 */
@Composable
fun BepoChip(
    text: String,
    modifier: Modifier = Modifier,
    type: ChipType = ChipType.Normal,
    stroke: BorderStroke? = BepoChipDefaults.chipBorderStroke(type),
    colors: ChipColors = BepoChipDefaults.chipColors(type)
) {
    // Always disabled with a no-op click, so this chip is display-only and draws with the disabled
    // colors from colors; pass a ChipColors whose disabled entries match the intended look.
    AssistChip(
        onClick = {},
        label = { Text(text = text) },
        enabled = false,
        shape = BepoChipDefaults.chipShape,
        modifier = modifier,
        colors = colors,
        border = stroke
    )
}

/**
 * Selection and enabled state come only from state; this composable never toggles them, so onClick
 * must update state for a visible change.
 */
@Composable
fun BepoInputChip(
    state: BepoInputChipState,
    modifier: Modifier = Modifier,
    type: ChipType = ChipType.Normal,
    stroke: BorderStroke? = BepoChipDefaults.inputChipBorderStroke(
        enabled = state.isEnabled,
        selected = state.isSelected,
        chipType = type
    ),
    colors: SelectableChipColors = BepoChipDefaults.inputChipColors(type),
    onClick: () -> Unit = {},
    // Optional icon at the start of the chip, preceding the label text.
    leadingIcon: (@Composable () -> Unit)? = null,
    // Optional avatar icon at the start of the chip, preceding the label.
    avatar: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The default stroke is computed from state when the call starts, so it follows isEnabled and
    // isSelected only while the caller keeps the default; an explicit stroke ignores state.
    InputChip(
        selected = state.isSelected,
        onClick = onClick,
        label = {
            Text(text = state.text, overflow = TextOverflow.Ellipsis, maxLines = 1)
        },
        enabled = state.isEnabled,
        shape = BepoChipDefaults.chipShape,
        modifier = modifier.height(32.dp),
        colors = colors,
        border = stroke,
        leadingIcon = leadingIcon,
        avatar = avatar,
        trailingIcon = trailingIcon
    )
}

@Preview(showBackground = true)
@Composable
private fun BepoChipPreview() {
    BepoTheme {
        BepoChip(text = "Chip Label")
    }
}

@Preview(showBackground = true)
@Composable
private fun BepoInputChipPreview() {
    BepoTheme {
        BepoInputChip(state = BepoInputChipState(isSelected = false, isEnabled = true, text = "Input Chip"))
    }
}
