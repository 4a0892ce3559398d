/*
 * Draws a small filled circle with a thin circular border, taking every visual value from a
 * BepoStatusDotState.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun BepoStatusDot(
    state: BepoStatusDotState,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Padding comes before size, so it adds space outside the dot:
    // the default 8dp dot with end and bottom padding of 1dp takes 9 by 9dp. Clip comes before
    // background, so the fill is cut to the circle that the border outlines.
    Box(modifier = modifier
        .padding(state.paddingValues)
        .size(state.size)
        .border(state.borderWidth, color = state.borderColor, shape = CircleShape)
        .clip(CircleShape)
        .background(color = state.color)
    )
}

/**
 * Preview with the default size, border and padding and a green fill.
 */
@Preview
@Composable
private fun BepoStatusDotPreview() {
    BepoStatusDot(
        state = BepoStatusDotDefaults.state(color = Color.Green)
    )
}
