/*
 * Preview that renders four input chips for every ChipType, each built from a different
 * BepoInputChipState argument combination, so each type's variants can be compared in one padded
 * column.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun BepoInputChipGallery() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For each type, the first state is labeled with the type name and keeps the default
        // arguments, while the other three pass explicit flags and carry labels naming their
        // combination; clicks are ignored.
        ChipType.entries.forEach { type ->
            listOf(
                BepoInputChipState(type.name),
                BepoInputChipState("Selected", true),
                BepoInputChipState("Disabled", false, false),
                BepoInputChipState("Disabled Selected", true, false),
            ).forEach { state ->
                BepoInputChip(
                    modifier = Modifier
                        .padding(vertical = 2.dp),
                    state = state,
                    type = type,
                ) {}
            }
            // Separates one type's group of four chips from the next group.
            Spacer(Modifier.height(16.dp))
        }
    }
}
