/*
 * Gives the standard look of a status dot while letting callers override each value. Only the fill
 * color has no default.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object BepoStatusDotDefaults {

    @Composable
    fun state(
        color: Color,
        size: Dp = 8.dp,
        borderColor: Color = BepoTheme.colors.backgroundPrimary,
        borderWidth: Dp = 0.5.dp,
        paddingValues: PaddingValues = PaddingValues(end = 1.dp, bottom = 1.dp),
    ): BepoStatusDotState =
        BepoStatusDotState(
            size = size,
            color = color,
            borderColor = borderColor,
            borderWidth = borderWidth,
            paddingValues = paddingValues,
        )
}
