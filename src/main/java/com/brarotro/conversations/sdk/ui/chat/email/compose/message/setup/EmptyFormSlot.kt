/*
 * Fills a form slot with nothing: Content ignores its column scope and draws no UI.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object EmptyFormSlot

@Composable
internal fun EmptyFormSlot.Content(scope: ColumnScope) {
    Unit
}
