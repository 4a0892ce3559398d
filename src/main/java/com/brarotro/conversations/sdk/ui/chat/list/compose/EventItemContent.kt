/*
 * Draws one event row in a caller's Row: an optional 24dp icon, text and time, each emitted only
 * when non-null, left to right in that order.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

internal class EventItemContent(
    private val colors: EventItemColors,
    private val contentStyle: TextStyle,
    private val timeStyle: TextStyle,
) {
    /**
     * Declared on RowScope because the Modifier.weight call below is only available inside a Row.
     */
    @Composable
    fun RowScope.invoke(
        iconResId: Int?,
        content: String?,
        time: String?,
    ) {
        if (iconResId != null) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(iconResId),
                contentDescription = "",
                tint = colors.icon,
            )
        }

        if (content != null) {
            // weight(1f) gives the content all the width the icon and time leave, which pushes the
            // time to the row's end; if content is null, the time sits right beside the icon.
            Text(
                modifier = Modifier.weight(1f),
                text = content,
                color = colors.event,
                style = contentStyle,
            )
        }

        if (time != null) {
            Text(
                text = time,
                color = colors.time,
                style = timeStyle,
            )
        }
    }
}
