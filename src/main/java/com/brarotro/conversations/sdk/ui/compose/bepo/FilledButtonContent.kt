/*
 * Draws the inside of a filled button within its Row: an optional leading spinner or icon, then an
 * optional label, all tinted with contentColor. The caller builds it with the button's state and
 * invokes the RowScope extension inside the button's row.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class FilledButtonContent(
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
        // The spinner takes priority over the icon, so a loading button hides a set icon. With
        // neither set, no leading slot is drawn. Both use startPadding as their gap before the
        // text.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.padding(end = startPadding).size(BepoButtonDefaults.leadingContentSize),
                color = contentColor,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        } else if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier.padding(end = startPadding).size(BepoButtonDefaults.leadingContentSize),
                tint = contentColor
            )
        }
        if (showText) {
            // This local shadows the text property. Kotlin's uppercase() ignores the device
            // locale, so "Send" renders as "SEND" everywhere.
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
    }
}
