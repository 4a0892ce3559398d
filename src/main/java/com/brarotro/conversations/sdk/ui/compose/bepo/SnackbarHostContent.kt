/*
 * Provides a RowScope composable that draws nothing, with one shared instance in the companion
 * that callers can pass as an empty slot.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class SnackbarHostContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // Renders no content.
    }

    companion object {
        val instance = SnackbarHostContent()
    }
}
