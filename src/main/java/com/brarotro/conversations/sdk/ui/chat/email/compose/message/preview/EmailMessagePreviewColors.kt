/*
 * Colors for the message preview's body text and its header rows' background, text and labels.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.compose.ui.graphics.Color

data class EmailMessagePreviewColors(
    val textColor: Color,
    val headerBackgroundColor: Color,
    val headerTextColor: Color,
    val headerLabelColor: Color,
)
