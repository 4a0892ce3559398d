package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.brarotro.conversations.common.R

/**
 * Each preview renders one BepoMenuItem variant in isolation, so a change to a variant's layout
 * shows up here without running the app.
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
        description = "Description",
    )
}


@Preview(showBackground = true)
@Composable
private fun BepoMenuItemWithIconPreview() {
    BepoMenuItem.WithIcon(
        title = "Title",
        iconResId = R.drawable.cm_ic_email_30,
    )
}


@Preview(showBackground = true)
@Composable
private fun BepoMenuItemWithInitialsPreview() {
    // Covers the most optional slots at once: initials, description, an empty trailing slot and a
    // red status dot.
    BepoMenuItem.WithInitials(
        title = "Title",
        initials = "First (Second)",
        description = "Description",
        trailingContent = {},
        statusDotState = BepoStatusDotDefaults.state(Color.Red)
    )
}


@Preview(showBackground = true)
@Composable
private fun BepoMenuItemWithImagePreview() {
    // The image comes from the SDK UI module's resources, not the common R imported above.
    BepoMenuItem.WithImage(
        title = "Title",
        imageResId = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_instagram_color_24,
        description = "Description",
    )
}
