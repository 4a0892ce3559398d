/*
 * Renders a queue as a standard menu entry whose title and background colours come from the
 * picker's colour set.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemDefaults

class QueueMenuItem(
    private val queue: Queue,
    private val colors: QueuePickerMenuColors,
) {

    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // A queue whose name is null falls back to the default_queue string resource, so a null
        // name does not leave the entry without a title.
        BepoMenuItem.Standard(
            title = queue.name ?: stringResource(R.string.default_queue),
            colors = BepoMenuItemDefaults.colors(
                title = colors.text,
                background = colors.background
            )
        )
    }
}
