/*
 * Builds single-row menu items with Compose, where Standard does all the layout and every other
 * entry point in the object only picks defaults and fills its leading slot before forwarding.
 * Standard places an optional leading slot, a column with a title and optional subtitle, and an
 * optional trailing slot on a background taken from BepoMenuItemColors. That same colors object
 * also supplies the title and subtitle colours. The private previews at the end render each
 * variant with sample text.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object BepoMenuItem {

    /**
     * Label is Standard with the style applied to the title and a semi-bold default, and no
     * subtitle is ever passed, so only the title line is shown.
     */
    @Composable
    fun Label(
        title: String,
        modifier: Modifier = Modifier,
        style: TextStyle = BepoTheme.typography.textMdSemiBold,
        leading: @Composable RowScope.() -> Unit = {},
        trailing: @Composable RowScope.() -> Unit = {},
        colors: BepoMenuItemColors = BepoMenuItemDefaults.colors(),
        values: PaddingValues = BepoMenuItemDefaults.TextsPaddingValues,
    ) {
        // Since subtitle stays null here, Standard's subtitle check fails and its subtitleStyle
        // default is never used.
        Standard(
            title = title,
            modifier = modifier,
            titleStyle = style,
            leading = leading,
            trailing = trailing,
            colors = colors,
            values = values,
        )
    }

    /**
     * Standard is the only function here that builds a Row, so changes to spacing, alignment or
     * text limits for all variants belong here.
     */
    @Composable
    fun Standard(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        titleStyle: TextStyle = BepoTheme.typography.textMdRegular,
        subtitleStyle: TextStyle = BepoTheme.typography.textSmRegular,
        leading: @Composable RowScope.() -> Unit = {},
        trailing: @Composable RowScope.() -> Unit = {},
        colors: BepoMenuItemColors = BepoMenuItemDefaults.colors(),
        values: PaddingValues = BepoMenuItemDefaults.TextsPaddingValues,
    ) {
        // The background is chained after the caller's modifier, so any padding the caller adds
        // sits outside the coloured area rather than inside it.
        Row(
            modifier = modifier.background(colors.background),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading slot runs with the Row's scope as receiver, so its content can use
            // RowScope modifiers such as align or weight.
            leading()
            // weight(1f) gives the text column all width left after leading and trailing are
            // measured, which pushes the trailing slot to the end edge. The padding from values
            // applies inside that weighted area.
            Column(
                modifier = Modifier.weight(1f).padding(values),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One line with an ellipsis keeps every item a fixed height however long the title
                // is.
                Text(
                    text = title,
                    color = colors.title,
                    style = titleStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Both null and blank text, such as "  ", skip the second line, so an empty
                // subtitle leaves a title-only item with no blank gap.
                if (subtitle != null && subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        color = colors.description,
                        style = subtitleStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            trailing()
        }
    }

    @Composable
    fun WithIcon(
        title: String,
        @DrawableRes iconRes: Int,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        titleStyle: TextStyle = BepoTheme.typography.textMdRegular,
        subtitleStyle: TextStyle = BepoTheme.typography.textSmRegular,
        colors: BepoMenuItemColors = BepoMenuItemDefaults.colors(),
        tint: Color = BepoTheme.colors.icon,
    ) {
        // trailing and values are not forwarded, so icon items always get Standard's empty
        // trailing slot and its default text padding. The value returned by IconMenuItemContent is
        // invoked with the Row's scope as receiver.
        Standard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            leading = { IconMenuItemContent(iconRes, title, tint)(this) },
            colors = colors,
        )
    }

    @Composable
    fun WithImage(
        title: String,
        @DrawableRes imageRes: Int,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        titleStyle: TextStyle = BepoTheme.typography.textMdRegular,
        subtitleStyle: TextStyle = BepoTheme.typography.textSmRegular,
        colors: BepoMenuItemColors = BepoMenuItemDefaults.colors(),
    ) {
        // Unlike WithIcon, there is no tint parameter here, and trailing and values again fall
        // back to Standard's defaults.
        Standard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            leading = { ImageMenuItemContent(imageRes, title)(this) },
            colors = colors,
        )
    }

    /**
     * This is the only icon-style variant that forwards a trailing slot. The status dot state
     * defaults to null and is handed unchanged to InitialsMenuItemContent.
     */
    @Composable
    fun WithInitials(
        title: String,
        modifier: Modifier = Modifier,
        // Initials are derived from the title unless given explicitly
        initials: String = title,
        subtitle: String? = null,
        titleStyle: TextStyle = BepoTheme.typography.textMdRegular,
        subtitleStyle: TextStyle = BepoTheme.typography.textSmRegular,
        trailing: @Composable RowScope.() -> Unit = {},
        colors: BepoMenuItemColors = BepoMenuItemDefaults.colors(),
        initialsColors: BepoInitialsColors = BepoInitialsDefaults.colors(),
        statusDotState: BepoStatusDotState? = null,
    ) {
        Standard(
            title = title,
            modifier = modifier,
            subtitle = subtitle,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            leading = {
                InitialsMenuItemContent(
                    initials = initials,
                    colors = initialsColors,
                    statusDotState = statusDotState,
                )(this)
            },
            trailing = trailing,
            colors = colors,
        )
    }
}


/**
 * Uses every default, so it shows the semi-bold title with no slots filled.
 */
@Preview(showBackground = true)
@Composable
private fun BepoMenuItemLabelPreview() {
    BepoMenuItem.Label(
        title = "Title",
    )
}


@Preview(showBackground = true)
@Composable
private fun BepoMenuItemStandardPreview() {
    BepoMenuItem.Standard(
        title = "Title",
        subtitle = "Description",
    )
}


/**
 * The icon resource comes from the common module's R class.
 */
@Preview(showBackground = true)
@Composable
private fun BepoMenuItemWithIconPreview() {
    BepoMenuItem.WithIcon(
        title = "Title",
        iconRes = com.brarotro.conversations.common.R.drawable.cm_ic_email_30,
    )
}


@Preview(showBackground = true)
@Composable
private fun BepoMenuItemWithInitialsPreview() {
    // Covers the most optional slots at once: initials, subtitle, an empty trailing slot and a
    // red status dot.
    BepoMenuItem.WithInitials(
        title = "Title",
        initials = "First (Second)",
        subtitle = "Description",
        trailing = {},
        statusDotState = BepoStatusDotDefaults.state(Color.Red)
    )
}


@Preview(showBackground = true)
@Composable
private fun BepoMenuItemWithImagePreview() {
    // The image comes from the SDK UI module's resources, not the common R used above.
    BepoMenuItem.WithImage(
        title = "Title",
        imageRes = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_instagram_color_24,
        subtitle = "Description",
    )
}
