/*
 * Holds a single row-scoped composable lambda that draws a tertiary button labelled ADD, kept in
 * an object so every use shares one instance.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Cache the lambda content
internal object BepoTopAppBarAddButtonLambda {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        BepoButton.Tertiary("ADD", Modifier, true, onClick = {})
    }
}
