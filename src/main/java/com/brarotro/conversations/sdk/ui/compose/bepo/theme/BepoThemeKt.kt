/*
 * Declares the composition locals behind the BepoTheme accessors and the composable that provides
 * them. It also passes the matching Material values to MaterialTheme, and adds a helper that fills
 * in a missing font family.
 */
@file:JvmName("BepoThemeKt")

package com.brarotro.conversations.sdk.ui.compose.bepo.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Static locals recompose all provided content when their value changes. Their lambda supplies the
 * value whenever no provider is above the caller.
 */
internal val LocalBepoColors: ProvidableCompositionLocal<BepoColors> =
    staticCompositionLocalOf { BepoColors.defaultLight }

internal val LocalBepoShapes: ProvidableCompositionLocal<BepoShapes> =
    staticCompositionLocalOf { BepoShapes.default }

internal val LocalBepoTypography: ProvidableCompositionLocal<BepoTypography> =
    staticCompositionLocalOf { BepoTypography.default }

@Composable
internal fun BepoTheme(
    colors: BepoColors = BepoColors.defaultLight,
    shapes: BepoShapes = BepoShapes.default,
    typography: BepoTypography = BepoTypography.default,
    content: @Composable () -> Unit,
) {
    // Providing the Bepo locals around MaterialTheme lets content read both the Bepo and the
    // Material values.
    CompositionLocalProvider(
        LocalBepoColors provides colors,
        LocalBepoShapes provides shapes,
        LocalBepoTypography provides typography,
    ) {
        // Bridges the Bepo theme into the Material theme for Material components
        MaterialTheme(
            colors = colors.material,
            typography = typography.material,
            shapes = shapes.material,
            content = content
        )
    }
}

/**
 * Keeps a style's own font family and fills in the given family only when it is null; a style with
 * a set family comes back unchanged.
 */
internal fun TextStyle.withDefaultFontFamily(family: FontFamily): TextStyle =
    if (fontFamily != null) this else copy(fontFamily = family)
