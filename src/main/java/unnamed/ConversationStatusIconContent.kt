/*
 * Returns a composable lambda for a BoxWithConstraints scope that draws a square icon sized by the
 * smaller constraint. The outer ring's border is 35% of that size. The inner marker is drawn
 * afterwards, so it sits on top, and it is scaled to 32% around its centre. For a 40.dp box, the
 * border is 14.dp and the inner marker draws at about 12.8.dp while still taking the full 40.dp in
 * layout.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.app.ui.compose.composables.Ring
import com.brarotro.conversations.app.utils.toBackgroundColor
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

/**
 * Content of the conversation status icon: an outer ring in the status background color and
 * an inner marker, which is a thin ring for open conversations and a filled circle otherwise.
 */
fun conversationStatusIconContent(status: ConversationStatus): @Composable BoxWithConstraintsScope.() -> Unit = {
    val size = minOf(maxWidth, maxHeight)
    val strongColor = colorResource(status.toBackgroundColor())
    Ring(
        modifier = Modifier.size(size),
        borderWidth = size * 0.35f,
        color = strongColor,
    )

    val innerModifier = Modifier
        .size(size)
        .scale(0.32f)

    if (status == ConversationStatus.OPEN) {
        // The inner ring keeps a fixed 1.dp border, which is also scaled down by the 0.32 draw
        // scale.
        Ring(
            modifier = innerModifier,
            borderWidth = 1.dp,
            color = colorResource(status.toColor()),
        )
    } else {
        // Clipping before the background paints the marker as a filled circle.
        Box(
            modifier = innerModifier
                .clip(CircleShape)
                .background(colorResource(status.toColor()))
        )
    }
}
