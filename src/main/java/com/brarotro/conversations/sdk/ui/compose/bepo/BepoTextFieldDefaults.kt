/*
 * Builds Material3 text field colours from the Bepo theme so that a field keeps one container
 * colour and the Bepo text colours in every state. The parameters default to theme tokens that are
 * read when the composable calls this.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

import unnamed.getSurfaceColor

/**
 * Disabled text and disabled placeholder always use textDisabled and ignore the parameters. The
 * focused and unfocused indicator colours are not passed, so they keep the Material3 defaults.
 */
object BepoTextFieldDefaults {

    /**
     * Material3 text field colours on the Bepo tokens: the surface colour behind the field in every
     * state, Bepo text colours, and the danger colour for errors. Reads the theme, so it must be
     * called inside a composable.
     */
    @Composable
    fun colors(
        containerColor: Color = getSurfaceColor(BepoTheme),
        textColor: Color = BepoTheme.colors.textPrimary,
        placeholderColor: Color = BepoTheme.colors.textTertiary,
        cursorColor: Color = BepoTheme.colors.material.primary,
        errorColor: Color = BepoTheme.colors.textDanger,
    ): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = BepoTheme.colors.textDisabled,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorColor,
        errorIndicatorColor = errorColor,
        errorLabelColor = errorColor,
        errorSupportingTextColor = errorColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = BepoTheme.colors.textDisabled,
    )
}
