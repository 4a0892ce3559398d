/*
 * Shares one composable lambda that renders a snackbar data item using the snackbar type carried
 * in that same data.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable

// Cache the lambda content
internal object BepoSnackbarHostContentLambda {
    val INSTANCE: @Composable (BepoSnackbarData) -> Unit = { data ->
        BepoSnackbar(data, data.snackbarType)
    }
}
