/*
 * Groups the menu item colors and the initials colors that a destination text field menu uses.
 */
package com.brarotro.conversations.sdk.ui.compose

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInitialsColors
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemColors

data class DestinationTextFieldMenuColors(
    val menuItem: BepoMenuItemColors,
    val initials: BepoInitialsColors,
)
