package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Row content of the SwipeToDismissBox in BepoSnackbarHost: just renders the given content.
internal fun bepoSnackbarRowContent(content: @Composable () -> Unit): @Composable RowScope.() -> Unit = {
    content()
}
