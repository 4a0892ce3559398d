/*
 * Draws a small clear icon that, when tapped, asks the chips field state to drop one chip and
 * hands the resulting chip list to the caller's callback.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon keeps no chip list of its own; the new list reaches the field only through
 * onChipsChange.
 */
@Composable
internal fun ChipsClearIcon(
    onChipsChange: (List<ChipState>) -> Unit,
    state: ChipsTextFieldState,
    item: ChipState,
) {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = null,
        modifier =
            Modifier
                .size(18.dp)
                .clickable {
                    // Reports the chips that remain after removing this one
                    onChipsChange(state.removeChip(item).chips)
                },
    )
}
