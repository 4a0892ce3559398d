/*
 * Builds a family of themed Compose buttons under one object: filled primary and secondary
 * buttons, a text-style tertiary button, icon buttons, and back/close navigation buttons. Primary
 * and Secondary both route to a private FilledButton that wraps the Material3 Button. Tertiary
 * wraps TextButton directly, and the icon and navigation variants go through a private wrapper
 * around the Material3 IconButton. The filled and tertiary paths work out a content color from the
 * enabled flag, decide whether text is shown, and pick a padding. They then build
 * FilledButtonContent or TertiaryButtonContent and call its invoke inside the button's content
 * lambda. Previews at the end render each variant across ButtonType values inside BepoTheme.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.R

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Stateless namespace object, so every button is called as BepoButton.Primary, BepoButton.Nav.Back
 * and so on; nothing is shared between calls except theme lookups.
 */
object BepoButton {

    /**
     * Here type only feeds the default colors, together with loading, so passing explicit colors
     * makes type have no effect.
     */
    @Composable
    fun Primary(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        hideTextWhileLoading: Boolean = false,
        uppercase: Boolean = true,
        type: ButtonType = ButtonType.Normal,
        colors: ButtonColors = BepoButtonDefaults.primaryButtonColors(type, loading),
        leadingIcon: Painter? = null,
        onClick: () -> Unit = {},
    ) {
        // Adds nothing beyond FilledButton except its defaults; no border is passed, so
        // FilledButton's null border applies.
        FilledButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            loading = loading,
            hideTextWhileLoading = hideTextWhileLoading,
            uppercase = uppercase,
            colors = colors,
            leadingIcon = leadingIcon,
        )
    }

    /**
     * Unlike Primary, the default colors come from type alone and do not react to loading.
     */
    @Composable
    fun Secondary(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        hideTextWhileLoading: Boolean = false,
        uppercase: Boolean = true,
        type: ButtonType = ButtonType.Normal,
        colors: ButtonColors = BepoButtonDefaults.secondaryButtonColors(type),
        leadingIcon: Painter? = null,
        onClick: () -> Unit = {},
    ) {
        // The 1.dp outline takes the same color the text uses for the current enabled state, so a
        // disabled secondary button shows a border in disabledContentColor.
        FilledButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            loading = loading,
            hideTextWhileLoading = hideTextWhileLoading,
            uppercase = uppercase,
            colors = colors,
            border = BorderStroke(
                width = 1.dp,
                color = if (enabled) colors.contentColor else colors.disabledContentColor,
            ),
            leadingIcon = leadingIcon,
        )
    }

    /**
     * type is nullable here, and null falls back to ButtonType.Normal for the default colors, so
     * Tertiary(type = null) looks the same as the default call. leading is handed on inverted as
     * isTrailing.
     */
    @Composable
    fun Tertiary(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        leading: Boolean = true,
        loading: Boolean = false,
        hideTextWhileLoading: Boolean = false,
        uppercase: Boolean = true,
        type: ButtonType? = ButtonType.Normal,
        colors: ButtonColors = BepoButtonDefaults.tertiaryButtonColors(type ?: ButtonType.Normal),
        icon: Painter? = null,
        onClick: () -> Unit = {},
    ) {
        // Resolved here, rather than left to TextButton, because the content object needs an
        // explicit color for its text and icon; enabled = false picks colors.disabledContentColor.
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        // The text is hidden only while loading with hideTextWhileLoading set
        val showText = !(loading && hideTextWhileLoading)
        // With showText false the padding becomes 0.dp. For example, loading = true and
        // hideTextWhileLoading = true gives showText = false and startPadding = 0.dp, while
        // loading alone keeps the default padding.
        val leadingContentEndPadding = if (showText) BepoButtonDefaults.leadingContentEndPadding else 0.dp
        // Clicks while loading are dropped inside the lambda instead of disabling the button, so a
        // loading button keeps its enabled colors. The minimum height from BepoButtonDefaults is
        // added through defaultMinSize, so a caller's modifier can still make it taller.
        TextButton(
            onClick = { if (!loading) onClick() },
            modifier = modifier.defaultMinSize(
                minHeight = BepoButtonDefaults.minButtonHeight
            ),
            enabled = enabled,
            shape = BepoTheme.shapes.material.small,
            colors = colors,
            content = {
                with(
                    TertiaryButtonContent(
                        text = text,
                        isTrailing = !leading,
                        isLoading = loading,
                        startPadding = leadingContentEndPadding,
                        contentColor = contentColor,
                        icon = icon,
                        showText = showText,
                        uppercase = uppercase,
                    )
                ) { invoke() }
            },
        )
    }

    /**
     * Overload for drawable resources: the id is turned into a Painter with painterResource during
     * composition, so it must name a drawable in the app's resources. A null type is passed
     * straight to iconButtonColors.
     */
    @Composable
    fun Icon(
        @DrawableRes icon: Int,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        contentDescription: String = "",
        type: ButtonType? = null,
        colors: IconButtonColors = BepoButtonDefaults.iconButtonColors(type),
        onClick: () -> Unit = {},
    ) {
        // The content is the fully qualified Material3 Icon, because inside this object the bare
        // name Icon would resolve to these overloads.
        IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            content = {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = icon),
                    contentDescription = contentDescription
                )
            },
        )
    }

    /**
     * Same as the resource overload, but draws a vector that the caller already holds, so no
     * resource lookup takes place.
     */
    @Composable
    fun Icon(
        imageVector: ImageVector,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        contentDescription: String = "",
        type: ButtonType? = null,
        colors: IconButtonColors = BepoButtonDefaults.iconButtonColors(type),
        onClick: () -> Unit = {},
    ) {
        IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            content = {
                androidx.compose.material3.Icon(
                    imageVector = imageVector,
                    contentDescription = contentDescription
                )
            },
        )
    }

    /**
     * Fixed navigation buttons that take no text, type or colors; only modifier and onClick can be
     * set.
     */
    object Nav {

        @Composable
        fun Back(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            // Passes the theme's onSurface color to an iconButtonColors overload that takes a
            // color instead of a ButtonType, so both Nav buttons are tinted alike whatever
            // surrounds them. The automirrored arrow flips in right-to-left layouts.
            BepoButton.Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                modifier = modifier,
                colors = BepoButtonDefaults.iconButtonColors(BepoTheme.colors.material.onSurface),
                onClick = onClick,
            )
        }

        @Composable
        fun Close(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            // Uses the same tint as Back; only the vector differs.
            BepoButton.Icon(
                imageVector = Icons.Default.Close,
                modifier = modifier,
                colors = BepoButtonDefaults.iconButtonColors(BepoTheme.colors.material.onSurface),
                onClick = onClick,
            )
        }
    }

    /**
     * Shared body of Primary and Secondary; border stays null unless a caller such as Secondary
     * supplies one.
     */
    @Composable
    private fun FilledButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        hideTextWhileLoading: Boolean = false,
        uppercase: Boolean = true,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        border: BorderStroke? = null,
        leadingIcon: Painter? = null,
    ) {
        // Same enabled-based color choice as in Tertiary, repeated here because the content object
        // is built per button kind.
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        // The text is hidden only while loading with hideTextWhileLoading set
        val showText = !(loading && hideTextWhileLoading)
        // Zero when text is hidden, matching the rule Tertiary uses.
        val leadingContentEndPadding = if (showText) BepoButtonDefaults.leadingContentEndPadding else 0.dp
        // As in Tertiary, loading suppresses onClick without disabling, and shape and minimum
        // height come from BepoTheme and BepoButtonDefaults, so all filled variants share one
        // outline.
        Button(
            onClick = { if (!loading) onClick() },
            modifier = modifier.defaultMinSize(
                minHeight = BepoButtonDefaults.minButtonHeight
            ),
            enabled = enabled,
            shape = BepoTheme.shapes.material.small,
            colors = colors,
            border = border,
            content = {
                with(
                    FilledButtonContent(
                        text = text,
                        isLoading = loading,
                        startPadding = leadingContentEndPadding,
                        contentColor = contentColor,
                        icon = leadingIcon,
                        showText = showText,
                        uppercase = uppercase,
                    )
                ) { invoke() }
            },
        )
    }

    /**
     * Thin private wrapper with the same parameters as the Material3 IconButton, giving both Icon
     * overloads one call site.
     */
    @Composable
    private fun IconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
        content: @Composable () -> Unit,
    ) {
        // Qualified so the Material button is used instead of this object's own IconButton
        androidx.compose.material3.IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            content = content,
        )
    }
}


/**
 * Primary in all four ButtonType values; the Row paints backgroundPrimary over the preview's own
 * background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFA6A5A2)
@Composable
private fun ButtonPrimaryPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.backgroundPrimary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each button takes weight(1f), so the four share the row width equally, with 8.dp
            // gaps from spacedBy.
            BepoButton.Primary(onClick = {}, text = "Button", modifier = Modifier.weight(1f))
            // Danger, Success and Warning are shown beside the default Normal type to compare
            // every ButtonType color side by side.
            BepoButton.Primary(onClick = {}, text = "Button", type = ButtonType.Danger, modifier = Modifier.weight(1f))
            BepoButton.Primary(onClick = {}, text = "Button", type = ButtonType.Success, modifier = Modifier.weight(1f))
            BepoButton.Primary(onClick = {}, text = "Button", type = ButtonType.Warning, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Same layout as the primary preview, so the outlined secondary style can be compared with it.
 */
@Preview(showBackground = true, backgroundColor = 0xFFA6A5A2)
@Composable
private fun ButtonSecondaryPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.backgroundPrimary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BepoButton.Secondary(onClick = {}, text = "Button", modifier = Modifier.weight(1f))
            // Each type changes both the border and the text color, since the border follows
            // colors.contentColor.
            BepoButton.Secondary(onClick = {}, text = "Button", type = ButtonType.Danger, modifier = Modifier.weight(1f))
            BepoButton.Secondary(onClick = {}, text = "Button", type = ButtonType.Success, modifier = Modifier.weight(1f))
            BepoButton.Secondary(onClick = {}, text = "Button", type = ButtonType.Warning, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Tertiary buttons in each type, drawn without fill or border.
 */
@Preview(showBackground = true, backgroundColor = 0xFFA6A5A2)
@Composable
private fun ButtonTertiaryPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.backgroundPrimary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // leading keeps its default true, and no icon is given, so only the text shows.
            BepoButton.Tertiary(onClick = {}, text = "Button", modifier = Modifier.weight(1f))
            BepoButton.Tertiary(onClick = {}, text = "Button", type = ButtonType.Danger, modifier = Modifier.weight(1f))
            BepoButton.Tertiary(onClick = {}, text = "Button", type = ButtonType.Success, modifier = Modifier.weight(1f))
            BepoButton.Tertiary(onClick = {}, text = "Button", type = ButtonType.Warning, modifier = Modifier.weight(1f))
        }
    }
}


/**
 * Icon buttons from a drawable resource, shown with and without a ButtonType.
 */
@Preview(showBackground = true)
@Composable
private fun ButtonIconPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.backgroundPrimary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The icon still needs the drawable resource to exist.
            BepoButton.Icon(
                onClick = {},
                icon = R.drawable.cm_sdk_ui_ic_send_40,
                modifier = Modifier.weight(1f),
            )
            // Danger and Warning show type-driven tints versus the default theme icon color.
            BepoButton.Icon(
                onClick = {},
                icon = R.drawable.cm_sdk_ui_ic_send_40,
                type = ButtonType.Danger,
                modifier = Modifier.weight(1f),
            )
            // No Success variant is drawn in this preview.
            BepoButton.Icon(
                onClick = {},
                icon = R.drawable.cm_sdk_ui_ic_send_40,
                type = ButtonType.Warning,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Shows the two Nav buttons with their fixed onSurface tint.
 */
@Preview(showBackground = true)
@Composable
private fun NavButtonsPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.backgroundPrimary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Back and Close are laid out at opposite ends by SpaceBetween.
            BepoButton.Nav.Back(onClick = {})
            // No modifier is given, so Close keeps the Material3 IconButton's own size.
            BepoButton.Nav.Close(onClick = {})
        }
    }
}
