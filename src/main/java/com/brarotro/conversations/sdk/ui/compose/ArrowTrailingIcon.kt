/*
 * Renders a dropdown's trailing icon: when expanded, an up-arrow button whose click reports false
 * to collapse; otherwise the Material collapsed default icon.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
internal fun ArrowTrailingIcon(expanded: Boolean, onExpandedChanged: (Boolean) -> Unit) {
    if (expanded) {
        IconButton(onClick = { onExpandedChanged(false) }) {
            Icon(
                painter = rememberVectorPainter(image = Icons.Default.KeyboardArrowUp),
                contentDescription = null
            )
        }
    } else {
        // This branch never calls onExpandedChanged(true), so opening is left to the caller, and
        // false is passed because this branch runs only when collapsed.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = false)
    }
}
