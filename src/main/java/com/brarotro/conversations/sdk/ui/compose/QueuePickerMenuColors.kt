/*
 * Pairs the background and text colors used to draw queue picker menu items.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.ui.graphics.Color

data class QueuePickerMenuColors(
    val background: Color,
    val text: Color,
)
