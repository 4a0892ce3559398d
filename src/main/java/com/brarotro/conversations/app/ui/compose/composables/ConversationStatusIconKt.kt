/*
 * Draws a square status icon for a conversation, sized to the smaller of the width and height it
 * is given. ConversationStatusIcon picks the drawable and tint from the status. For WAITING it
 * layers the closed-thread icon, shrunk by 20%, under a full circle drawn by the private Ring
 * canvas helper in the primary color. The two previews render the open and waiting variants at
 * 48dp.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import kotlin.math.min

@Composable
internal fun ConversationStatusIcon(
    modifier: Modifier = Modifier,
    status: ConversationStatus = ConversationStatus.OPEN
) {
    // BoxWithConstraints exposes maxWidth and maxHeight to the content, and centering keeps the
    // square icon in the middle when the given area is not square.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // This is the Dp overload of min from compose.ui.unit; taking the smaller side keeps the
        // icon square and within both bounds, so a 48x30dp area gives 30dp.
        val iconSize = min(maxWidth, maxHeight)
        when (status) {
            ConversationStatus.WAITING -> {
                // Every ring measurement scales with iconSize: at 48dp the stroke is 5.76dp, the
                // padding 9.6dp and the inner icon 38.4dp.
                val strokeWidth = iconSize * 0.12F
                val ringPadding = iconSize * 0.2F
                val ringSize = iconSize - ringPadding

                // Closed icon surrounded by a ring
                Box(
                    modifier = Modifier.size(iconSize),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier.size(ringSize),
                        painter = painterResource(id = R.drawable.ic_closed_thread),
                        tint = MaterialTheme.colorScheme.secondary,
                        contentDescription = "Closed thread"
                    )

                    // Box draws later children on top, so the ring is painted over the icon and
                    // spans the full iconSize.
                    Ring(
                        modifier = Modifier.size(iconSize),
                        strokeWidth = strokeWidth,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // Uses the same drawable and secondary tint as the WAITING case, but fills the whole
            // size with no ring.
            ConversationStatus.CLOSED -> {
                Icon(
                    modifier = Modifier.size(iconSize),
                    painter = painterResource(id = R.drawable.ic_closed_thread),
                    tint = MaterialTheme.colorScheme.secondary,
                    contentDescription = "Closed thread"
                )
            }
            else -> {
                // Any status other than WAITING or CLOSED, including the default OPEN, shows the
                // open-thread icon in the primary color.
                Icon(
                    modifier = Modifier.size(iconSize),
                    painter = painterResource(id = R.drawable.ic_open_thread),
                    tint = MaterialTheme.colorScheme.primary,
                    contentDescription = "Open thread"
                )
            }
        }
    }
}

@Preview
@Composable
private fun OpenConversationStatusIconPreview() {
    ConversationStatusIcon(Modifier.size(48.dp), ConversationStatus.OPEN)
}

@Preview
@Composable
private fun WaitingConversationStatusIconPreview() {
    ConversationStatusIcon(Modifier.size(48.dp), ConversationStatus.WAITING)
}

/**
 * Draws a full outlined circle whose outer stroke edge touches the shorter side of the canvas.
 */
@Composable
private fun Ring(
    modifier: Modifier = Modifier,
    strokeWidth: Dp,
    color: Color,
) {
    Canvas(
        modifier = modifier
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height
        // The width is converted inside the DrawScope because Stroke and the geometry work in
        // pixels at the current density.
        val strokeWidthPx = strokeWidth.toPx()

        // A stroke is centered on its path, so reducing the diameter by one full stroke width
        // (half on each side) keeps the outer edge inside the canvas.
        val diameterOffset = strokeWidthPx
        // This is the Float min from kotlin.math; a 48px square with a 5.76px stroke gives a
        // diameter of 42.24.
        val circleDiameter = min(canvasWidth, canvasHeight) - diameterOffset

        // A 360-degree sweep with useCenter false draws a closed ring, and topLeft centers it: (48
        // - 42.24) / 2 = 2.88, exactly half the stroke, so the outer edge lands at 0.
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(
                x = (canvasWidth - circleDiameter) / 2f,
                y = (canvasHeight - circleDiameter) / 2f,
            ),
            size = Size(circleDiameter, circleDiameter),
            style = Stroke(width = strokeWidthPx),
        )
    }
}
