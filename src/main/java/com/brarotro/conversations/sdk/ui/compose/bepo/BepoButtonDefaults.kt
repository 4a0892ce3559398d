/*
 * Supplies shared sizes, the button text style and Material 3 color sets for Bepo buttons, turning
 * a ButtonType and BepoTheme colors into ButtonDefaults and IconButtonDefaults values. Colors and
 * text style read BepoTheme, so they resolve only inside a composition.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object BepoButtonDefaults {
    const val upppercaseText = true

    val minButtonHeight = 48.dp
    val leadingContentSize = 18.dp
    val leadingContentEndPadding = 8.dp

    val textStyle: TextStyle
        @Composable
        get() = BepoTheme.typography.material.button

    /**
     * When disabledWhileLoading is true the container uses type.strongColor() instead of
     * type.color(); the content color stays buttonPrimary either way.
     */
    @Composable
    fun primaryButtonColors(
        type: ButtonType = ButtonType.Normal,
        disabledWhileLoading: Boolean = false
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = if (disabledWhileLoading) type.strongColor() else type.color(),
        contentColor = BepoTheme.colors.buttonPrimary,
        disabledContainerColor = BepoTheme.colors.buttonBackgroundPrimaryDisabled,
        disabledContentColor = BepoTheme.colors.buttonPrimaryDisabled,
    )

    /**
     * The type sets only the content color here, while the container keeps the theme's secondary
     * background.
     */
    @Composable
    fun secondaryButtonColors(
        type: ButtonType = ButtonType.Normal,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = BepoTheme.colors.buttonBackgroundSecondary,
        contentColor = type.color(),
        disabledContainerColor = BepoTheme.colors.buttonBackgroundSecondaryDisabled,
        disabledContentColor = BepoTheme.colors.buttonSecondaryDisabled,
    )

    /**
     * Both containers are transparent, so only the content color shows the type and the disabled
     * state.
     */
    @Composable
    fun tertiaryButtonColors(
        type: ButtonType = ButtonType.Normal,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = type.color(),
        disabledContainerColor = Color.Transparent,
        disabledContentColor = BepoTheme.colors.buttonTertiaryDisabled,
    )


    /**
     * A null type passes a null color, which the overload below replaces with the theme icon
     * color.
     */
    @Composable
    fun iconButtonColors(
        type: ButtonType? = null,
    ): IconButtonColors = iconButtonColors(
        color = type?.color(),
    )

    /**
     * A null color falls back to BepoTheme.colors.icon.
     */
    @Composable
    fun iconButtonColors(
        color: Color? = null,
    ): IconButtonColors = IconButtonDefaults.iconButtonColors(
        containerColor = Color.Transparent,
        contentColor = color ?: BepoTheme.colors.icon,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = BepoTheme.colors.iconDisabled,
    )
}
