/*
 * Renders a preview column of primary BepoButton variants: one enabled and one disabled button,
 * then, for each ButtonType entry, a button with a leading favorite icon and a loading button. The
 * object is itself a composable lambda, so invoke simply delegates to Content. Every button passes
 * a click lambda that calls one of the private handlers.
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

/**
 * Because the object implements the composable function type, it can be passed wherever a
 * composable () -> Unit slot is expected.
 */
internal object BepoButtonPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Content()
    }

    @Composable
    private fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BepoButton.Primary(
                text = "Enabled Primary Normal",
                modifier = Modifier.padding(8.dp),
                enabled = true,
                onClick = { onPreviewClick() }
            )
            BepoButton.Primary(
                text = "Disabled Primary",
                modifier = Modifier.padding(8.dp),
                enabled = false,
                onClick = { onDisabledClick() }
            )
            // Iterating ButtonType.entries yields one button per declared type, so adding a type
            // adds a row here automatically; for example, two types give two icon buttons here and
            // two loading buttons below.
            ButtonType.entries.forEach { type ->
                BepoButton.Primary(
                    text = "Primary ${type.name}",
                    modifier = Modifier.padding(8.dp),
                    enabled = true,
                    type = type,
                    leadingIcon = rememberVectorPainter(Icons.Filled.Favorite),
                    onClick = { onPreviewClick() }
                )
            }
            ButtonType.entries.forEach { type ->
                BepoButton.Primary(
                    text = "Primary Loading ${type.name}",
                    modifier = Modifier.padding(8.dp),
                    enabled = true,
                    loading = true,
                    type = type,
                    leadingIcon = rememberVectorPainter(Icons.Filled.Favorite),
                    onClick = { onLoadingClick() }
                )
            }
        }
    }

    private fun onPreviewClick() {

    }

    private fun onLoadingClick() {

    }

    private fun onDisabledClick() {

    }
}
