/*
 * Three colors for the sender picker menu.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.ui.graphics.Color

data class SenderPickerMenuColors(
    val background: Color,
    val text: Color,
    val caption: Color,
)
