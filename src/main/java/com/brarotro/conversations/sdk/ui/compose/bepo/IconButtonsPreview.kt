/*
 * Builds one column of icon buttons that all show the filled Favorite icon: an enabled one, a
 * disabled one, then one enabled button per ButtonType entry. Every click goes to a callback that
 * does nothing.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun IconButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BepoButton.Icon(
            imageVector = Icons.Filled.Favorite,
            enabled = true,
            onClick = ::emptyCallback
        )

        BepoButton.Icon(
            imageVector = Icons.Filled.Favorite,
            enabled = false,
            onClick = ::emptyCallback
        )

        // Looping over ButtonType.entries keeps this list in step with the enum, so a new type
        // shows up here without edits.
        ButtonType.entries.forEach { type ->
            BepoButton.Icon(
                imageVector = Icons.Filled.Favorite,
                enabled = true,
                type = type,
                onClick = ::emptyCallback
            )
        }
    }
}

private fun emptyCallback() {}
