/*
 * Holds the five values that BepoStatusDot reads. BepoStatusDotDefaults.state fills in the
 * standard size, border and padding.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class BepoStatusDotState(
    val size: Dp,
    val color: Color,
    val borderColor: Color,
    val borderWidth: Dp,
    val paddingValues: PaddingValues,
)
