/*
 * Holds the six colors a note item uses for its author, content, border, background, icon and
 * timestamp.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.ui.graphics.Color

data class NoteColors(
    val authorText: Color,
    val contentText: Color,
    val border: Color,
    val background: Color,
    val icon: Color,
    val timeStamp: Color,
)
