/*
 * Renders one sender choice as a standard menu row, with the display name as title, the
 * description as subtitle, and the channel's colour icon as the leading image, all drawn with the
 * text, caption and background colours passed in.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemDefaults
import com.brarotro.conversations.sdk.ui.utils.getColorIcon

internal class SenderPickerDropdownItem(
    private val item: SenderPickerItem.Value,
    private val colors: SenderPickerMenuColors,
) {

    @Composable
    fun RowScope.renderItem() {
        // Inside with(item), description resolves to item.description, while title and channel are
        // read through item explicitly.
        with(item) {
            BepoMenuItem.Standard(
                title = item.displayName(),
                subtitle = description,
                leading = {
                    ChannelFieldLeadingImage(item.channel.getColorIcon(), Modifier.padding(start = 8.dp))
                },
                colors = BepoMenuItemDefaults.colors(colors.text, colors.caption, colors.background),
            )
        }
    }
}
