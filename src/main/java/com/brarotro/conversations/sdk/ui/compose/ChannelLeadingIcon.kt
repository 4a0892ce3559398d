/*
 * Draws a drawable resource as a decorative leading image for a channel field.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ChannelFieldLeadingImage(
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
) {
    // The null description keeps this image out of accessibility announcements, and defaultMinSize
    // gives it 24 by 24 dp only where the parent sets no minimum.
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = modifier.defaultMinSize(24.dp, 24.dp)
    )
}
