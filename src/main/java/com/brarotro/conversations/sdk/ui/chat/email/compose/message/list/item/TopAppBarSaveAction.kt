/*
 * Draws a tertiary-styled save button for a top app bar and passes taps to the supplied callback.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton

internal class TopAppBarSaveAction(private val onClick: () -> Unit) {

    /**
     * The RowScope receiver means this can only be called inside a Row, such as a top bar's
     * actions slot.
     */
    @Composable
    fun RowScope.Content() {
        BepoButton.Tertiary(
            text = stringResource(R.string.save),
            onClick = onClick
        )
    }
}
