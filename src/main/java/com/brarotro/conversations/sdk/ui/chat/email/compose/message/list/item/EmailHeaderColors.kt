/*
 * Holds the three colors an email header draws with: title, description and icon.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.ui.graphics.Color

data class EmailHeaderColors(
    val title: Color,
    val description: Color,
    @get:JvmName("getIcon") val icon: Color,
)
