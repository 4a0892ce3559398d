package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Menu item content that displays styled initials with a colored background.
 *
 * @property initials Text to display
 * @property colors Background and content colors [BepoInitialsColors]
 * @property statusDotState Status indicator state
 * @see BepoInitials
 */
internal class InitialsMenuItemContent(
    val initials: String,
    val colors: BepoInitialsColors,
    val statusDotState: BepoStatusDotState?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // Size comes from BepoInitialsDefaults.size rather than a fixed 24dp, so the initials
        // badge follows its component default while keeping the same padding as the icon and image
        // items.
        BepoInitials(
            name = initials,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                .size(BepoInitialsDefaults.size),
            colors = colors,
            state = statusDotState
        )
    }
}
