/*
 * Accessors read the current colors, shapes and typography from composition locals, so they can
 * only be used inside a composable.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object BepoTheme {

    /**
     * Outside any BepoTheme provider, this returns BepoColors.defaultLight.
     */
    val colors: BepoColors
        @Composable
        @ReadOnlyComposable
        get() = LocalBepoColors.current

    val shapes: BepoShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalBepoShapes.current

    val typography: BepoTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalBepoTypography.current
}
