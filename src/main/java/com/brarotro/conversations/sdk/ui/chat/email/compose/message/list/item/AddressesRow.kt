/*
 * Renders a labelled list of email addresses inside a flow row: a top-aligned label text followed
 * by one text per address. Because renderAddresses is an extension on FlowRowScope, it can only be
 * called from within a FlowRow, which wraps the address texts onto new lines as space runs out.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class AddressesRow(
    private val label: String,
    private val colors: EmailHeaderColors,
    private val addresses: ImmutableHolder<Set<String>>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.renderAddresses() {
        // The label gets a colon appended, so a label "To" shows as "To:". Alignment.Top keeps it
        // at the top of its line when the texts next to it are taller.
        Text(
            modifier = Modifier.align(Alignment.Top),
            text = "$label:",
            style = BepoTheme.typography.textSmRegular,
            color = colors.description,
        )
        addresses.value.forEach { address ->
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = "<$address>",
                style = BepoTheme.typography.textSmRegular,
                color = colors.description,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
