/*
 * Draws the same icon, text and time row as EventItemContent, but styles text through the SDK's
 * own TextStyle via StyledText, takes a single icon tint and aligns the time to the end.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.style.TextStyle

internal class EventViewHolderItemContent(
    private val iconColor: Color,
    private val contentStyle: TextStyle,
    private val timeStyle: TextStyle,
) {
    /**
     * Needs RowScope for the weight modifier; any null argument drops that child from the row.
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
                tint = iconColor,
            )
        }

        if (content != null) {
            // weight(1f) makes the content fill the leftover row width, so the time lands at the
            // row's end.
            StyledText(
                modifier = Modifier.weight(1f),
                text = content,
                style = contentStyle,
            )
        }

        if (time != null) {
            StyledText(
                text = time,
                style = timeStyle,
                align = TextAlign.End,
            )
        }
    }
}
