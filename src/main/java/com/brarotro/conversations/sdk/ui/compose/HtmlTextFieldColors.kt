/*
 * Holds the link and cursor colors used to style the HTML text field.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.ui.graphics.Color

data class HtmlTextFieldColors(
    val colorLink: Color,
    val colorCursor: Color,
)
