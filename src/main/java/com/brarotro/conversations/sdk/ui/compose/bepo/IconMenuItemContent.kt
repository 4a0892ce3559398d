/*
 * Draws a tinted 24 dp icon from a drawable resource as a menu item's leading content. Because it
 * is a composable RowScope lambda, it can be passed straight into a row slot, and the zero end
 * padding lets the following content sit directly after it.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class IconMenuItemContent(
    @DrawableRes val iconRes: Int,
    val contentDescription: String?,
    val tint: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                .size(24.dp),
            tint = tint,
        )
    }
}
