/*
 * Bundles three colors, named event, time and icon, into one value with data-class equality.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.ui.graphics.Color

data class EventItemColors(
    val event: Color,
    val time: Color,
    val icon: Color
)
