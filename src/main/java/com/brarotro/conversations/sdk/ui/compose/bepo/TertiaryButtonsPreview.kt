/*
 * Builds one top-aligned, start-aligned column of BepoButton.Tertiary buttons, each padded by 8 dp
 * and wired to a callback that does nothing. An enabled and a disabled button come first, then one
 * button per ButtonType entry with a Favorite icon, then the same set again in the loading state.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

@Composable
internal fun TertiaryButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Here type and icon are not passed, so the defaults of BepoButton.Tertiary apply.
        BepoButton.Tertiary(
            text = "Enabled Tertiary",
            modifier = Modifier.padding(8.dp),
            enabled = true,
            onClick = ::emptyCallback
        )

        BepoButton.Tertiary(
            text = "Disabled Tertiary",
            modifier = Modifier.padding(8.dp),
            enabled = false,
            onClick = ::emptyCallback
        )

        // Here the Favorite painter goes in through the icon parameter, not leadingIcon as on the
        // secondary buttons, and the label carries type.name.
        ButtonType.entries.forEach { type ->
            BepoButton.Tertiary(
                text = "Tertiary ${type.name}",
                modifier = Modifier.padding(8.dp),
                enabled = true,
                type = type,
                icon = rememberVectorPainter(Icons.Filled.Favorite),
                onClick = ::emptyCallback,
            )
        }

        // This is the same loop with loading = true, which sets each type's loading look beside
        // its normal one.
        ButtonType.entries.forEach { type ->
            BepoButton.Tertiary(
                text = "Tertiary Loading ${type.name}",
                modifier = Modifier.padding(8.dp),
                loading = true,
                enabled = true,
                type = type,
                icon = rememberVectorPainter(Icons.Filled.Favorite),
                onClick = ::emptyCallback,
            )
        }
    }
}

private fun emptyCallback() {}
