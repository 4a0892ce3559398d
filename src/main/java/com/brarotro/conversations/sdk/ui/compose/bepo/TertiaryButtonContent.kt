/*
 * Draws a tertiary button's content as a vertically centered row: an optional leading spinner or
 * icon, then an optional label, all tinted with contentColor. When isTrailing is false, it reads
 * the layout direction and adds one weighted spacer on the side that keeps the content at the
 * physical left edge. When isTrailing is true, no spacer is added and the row just wraps its
 * content.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class TertiaryButtonContent(
    val isTrailing: Boolean,
    val isLoading: Boolean,
    val startPadding: Dp,
    val contentColor: Color,
    val icon: Painter?,
    val showText: Boolean,
    val uppercase: Boolean,
    val text: String
) {
    @Composable
    fun RowScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Leading spacer pushes the content to the end in RTL layouts
            if (!isTrailing) {
                val layoutDirection = LocalLayoutDirection.current
                if (layoutDirection == LayoutDirection.Rtl) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            // The spinner wins over the icon and is padded by startPadding. The icon uses
            // leadingContentEndPadding instead, so changing startPadding moves only the spinner's
            // gap.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = startPadding)
                        .size(size = BepoButtonDefaults.leadingContentSize),
                    color = contentColor,
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            } else if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = BepoButtonDefaults.leadingContentEndPadding)
                        .size(size = BepoButtonDefaults.leadingContentSize),
                    tint = contentColor
                )
            }

            if (showText) {
                // uppercase() ignores the device locale, so "more info" renders as "MORE INFO".
                val text = if (uppercase) {
                    text.uppercase()
                } else {
                    text
                }
                Text(
                    text = text,
                    color = contentColor,
                    style = BepoButtonDefaults.textStyle
                )
            }

            // In LTR the spacer comes after the text and fills the right side. The content stays
            // at the left, the same place as in the RTL case.
            if (!isTrailing) {
                val layoutDirection = LocalLayoutDirection.current
                if (layoutDirection == LayoutDirection.Ltr) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
