/*
 * Supplies one shared row-scoped composable lambda that draws an outlined check icon with an empty
 * content description.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable

// Cache the lambda content
internal object BepoMenuItemCheckIconLambda {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Check, contentDescription = "")
    }
}
