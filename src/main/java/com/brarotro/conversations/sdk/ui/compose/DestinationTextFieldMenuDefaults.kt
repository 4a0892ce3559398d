/*
 * Gives a composable factory for DestinationTextFieldMenuColors in which each part defaults to the
 * matching Bepo defaults. A caller overrides only the colors it needs.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitialsColors
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitialsDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemColors
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemDefaults

object DestinationTextFieldMenuDefaults {

    /**
     * Because it is marked composable, this function can only be called from a composable context.
     */
    @Composable
    fun colors(
        menuItem: BepoMenuItemColors = BepoMenuItemDefaults.colors(),
        initials: BepoInitialsColors = BepoInitialsDefaults.colors(),
    ): DestinationTextFieldMenuColors {
        return DestinationTextFieldMenuColors(
            menuItem = menuItem,
            initials = initials,
        )
    }
}
