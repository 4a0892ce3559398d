/*
 * Draws the Bcc info text as a full-width label with 4 dp of top padding; the empty object serves
 * as the receiver, so the label is drawn by calling BccInfoLabel.Content().
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.InfoLabel

internal object BccInfoLabel

@Composable
internal fun BccInfoLabel.Content() {
    InfoLabel(
        R.string.bcc_info_label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
    )
}
