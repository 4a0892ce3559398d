/*
 * Holds the title, description and background colours of a menu item.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.ui.graphics.Color

data class BepoMenuItemColors(
    val title: Color,
    val description: Color,
    val background: Color,
)
