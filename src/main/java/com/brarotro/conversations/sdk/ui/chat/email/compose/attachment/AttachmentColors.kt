/*
 * Groups eight attachment colors: border, background, progress bar, error, start and end icons,
 * and title and subtitle text.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment

import androidx.compose.ui.graphics.Color

data class AttachmentColors(
    val border: Color,
    val background: Color,
    val progressBar: Color,
    val error: Color,
    val startIcon: Color,
    val endIcon: Color,
    val textTitle: Color,
    val textSubTitle: Color
)
