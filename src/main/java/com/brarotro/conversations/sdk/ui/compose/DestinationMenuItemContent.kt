/*
 * Renders one existing destination as a menu row with initials: the title comes from the item's
 * display name, the initials from its label, and the colors from the given menu colors. invoke
 * takes a RowScope so it can run inside a DropdownMenuItem's content.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem

class DestinationMenuItemContent(
    private val item: DestinationTextFieldItem.Existing,
    private val menuColors: DestinationTextFieldMenuColors,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        with(BepoMenuItem) {
            WithInitials(
                title = item.displayName(),
                initials = item.label,
                subtitle = item.descriptionRes?.let {
                    // An item without a description resource gets no subtitle.
                    stringResource(it)
                },
                colors = menuColors.menuItem,
                initialsColors = menuColors.initials,
            )
        }
    }
}
