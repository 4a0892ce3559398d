package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Menu item content that displays an image (drawable resource).
 *
 * @property imageRes Drawable resource ID to display as the icon
 * @property contentDescription Accessibility description
 */
internal class ImageMenuItemContent(
    @DrawableRes val imageRes: Int,
    val contentDescription: String?,
) : @Composable (RowScope) -> Unit {
    /**
     * Same 8dp start, top and bottom padding with zero end and 24dp size as the icon variant, so
     * the two line up in one menu.
     */
    @Composable
    override fun invoke(p1: RowScope) {
        // Unlike the icon variant, Image applies no tint, so the drawable keeps its own colors.
        Image(
            painter = painterResource(imageRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                .size(24.dp),
        )
    }
}
