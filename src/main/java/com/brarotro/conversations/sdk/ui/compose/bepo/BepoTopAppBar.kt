package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * A wrapper around Material Design top app bar composables.
 *
 * @param title title string
 * @param titleContent lambda composable used to display the title. Has a prefilled default value.
 * @param modifier the modifier to be applied to this top app bar
 * @param centered whether the top app bar should display the title in the center of the bar
 * @param navigationIcon the navigation icon displayed at the start of the top app bar, this is
 * usually an up arrow button. Has a prefilled default value.
 * @param actions the actions displayed at the end of the content row, this area is expected to
 * host a couple of icon buttons, but it may host other components, such as badges too. Has a
 * prefilled default value.
 * @param windowInsets a window insets that app bar will respect.
 * @param colors [TopAppBarColors] that will be used to resolve the colors used for this top app bar
 * in different states. See [BepoTopAppBarDefaults.colors].
 * @param scrollBehavior a [TopAppBarScrollBehavior] which holds various offset values that will be
 * applied to this top app bar to control scrolling while it's scrolled.
 */
@Composable
fun BepoTopAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleContent: @Composable () -> Unit = {
        // One line with an ellipsis; a null title shows as empty text.
        Text(title ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
    },
    centered: Boolean = false,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = BepoTopAppBarDefaults.colors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // Only the title alignment differs between the two branches. Every other argument is passed
    // through unchanged, so a parameter added to one call must be added to the other, or the bar
    // will change behaviour when centered is toggled.
    if (centered) {
        // A non-null scrollBehavior is passed straight to Material, and that component applies its
        // offsets. A null value leaves the bar fixed in place.
        CenterAlignedTopAppBar(
            title = titleContent,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    } else {
        // The default title content is built from title, so when both title and titleContent are
        // left out, the title slot shows an empty text.
        TopAppBar(
            title = titleContent,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    }
}

/**
 * The preview renders only the theme with an empty body, so it shows a blank background and no
 * bar.
 */
@Preview(showBackground = true)
@Composable
fun BepoTopAppBarPreview() {
    BepoTheme {

    }
}

object BepoTopAppBarDefaults {

    /**
     * The bar's colours read from BepoTheme, so it must be called inside a composable.
     */
    @Composable
    fun colors(
        containerColor: Color = BepoTheme.colors.backgroundPrimary,
        titleContentColor: Color = BepoTheme.colors.textPrimary,
        navigationIconContentColor: Color = BepoTheme.colors.icon,
        actionIconContentColor: Color = BepoTheme.colors.icon,
    ): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        titleContentColor = titleContentColor,
        navigationIconContentColor = navigationIconContentColor,
        actionIconContentColor = actionIconContentColor,
    )
}
