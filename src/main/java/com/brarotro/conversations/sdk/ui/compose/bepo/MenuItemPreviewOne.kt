/*
 * Supplies an empty RowScope content slot for a menu item preview. Invoking it draws nothing.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object MenuItemPreviewOne {
    @Composable
    operator fun RowScope.invoke() {
        // Empty row content
    }
}
