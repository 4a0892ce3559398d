/*
 * Bundles the colors for a title, message, background and action button into one read-only value.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

data class BepoErrorColors(
    val title: Color,
    val message: Color,
    val background: Color,
    val actionButtonColors: ButtonColors,
)
