/*
 * Preview that lists one chip for every ChipType entry in a padded, top-aligned column.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun BepoChipGallery() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because this iterates the entries, a new ChipType appears here with no change to this
        // code; each chip is labeled with its enum name and set apart from its neighbours by 2dp
        // of vertical padding.
        ChipType.entries.forEach { type ->
            BepoChip(
                modifier = Modifier
                    .padding(vertical = 2.dp),
                text = type.name,
                type = type,
            )
        }
    }
}
