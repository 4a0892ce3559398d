/*
 * Builds an HtmlTextFieldColors whose link and cursor colors both default to the theme's primary
 * color.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal object HtmlTextFieldDefaults {

    /**
     * Must run inside composition because the default arguments read BepoTheme colors.
     */
    @Composable
    fun colors(
        colorLink: Color = BepoTheme.colors.material.primary,
        colorCursor: Color = BepoTheme.colors.material.primary,
    ): HtmlTextFieldColors {
        return HtmlTextFieldColors(
            colorLink = colorLink,
            colorCursor = colorCursor
        )
    }
}
