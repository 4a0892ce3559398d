/*
 * Builds one top-aligned, start-aligned column of BepoButton.Secondary buttons, each padded by 8
 * dp and wired to a callback that does nothing. An enabled and a disabled button come first, then
 * one button per ButtonType entry with a leading Favorite icon, then the same set again with
 * loading turned on.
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
internal fun SecondaryButtonsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These first two calls give no type or leadingIcon, so the parameter defaults of
        // BepoButton.Secondary apply.
        BepoButton.Secondary(
            text = "Enabled Secondary Normal",
            modifier = Modifier.padding(8.dp),
            enabled = true,
            onClick = ::emptyCallback
        )

        BepoButton.Secondary(
            text = "Disabled Secondary",
            modifier = Modifier.padding(8.dp),
            enabled = false,
            onClick = ::emptyCallback
        )

        // type.name goes into the label, so each button names its type; for example, an entry
        // named X reads "Secondary X".
        ButtonType.entries.forEach { type ->
            BepoButton.Secondary(
                text = "Secondary ${type.name}",
                modifier = Modifier.padding(8.dp),
                enabled = true,
                type = type,
                leadingIcon = rememberVectorPainter(Icons.Filled.Favorite),
                onClick = ::emptyCallback
            )
        }

        // This repeats the loop above with loading = true, so each type's loading look sits right
        // below its normal look.
        ButtonType.entries.forEach { type ->
            BepoButton.Secondary(
                text = "Secondary Loading ${type.name}",
                modifier = Modifier.padding(8.dp),
                enabled = true,
                loading = true,
                type = type,
                leadingIcon = rememberVectorPainter(Icons.Filled.Favorite),
                onClick = ::emptyCallback
            )
        }
    }
}

/**
 * The no-op handler lets the enabled buttons take clicks without side effects.
 */
private fun emptyCallback() {}
