/*
 * Holds the fill, outline and letter colors for an initials badge.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.ui.graphics.Color

public data class BepoInitialsColors(
    val background: Color,
    val border: Color,
    val text: Color,
)
