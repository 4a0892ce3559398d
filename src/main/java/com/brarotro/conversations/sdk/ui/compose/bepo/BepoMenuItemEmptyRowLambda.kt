/*
 * Provides one shared row-scoped composable lambda that draws nothing, for a slot that must stay
 * empty.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Cache the lambda content
internal object BepoMenuItemEmptyRowLambda {
    val INSTANCE: @Composable RowScope.() -> Unit = {
    }
}
