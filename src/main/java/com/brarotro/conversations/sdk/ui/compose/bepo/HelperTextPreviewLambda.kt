/*
 * Renders one BepoHelperText for every BepoHelperTextType entry, in declaration order, stacked
 * top-start in a column. Each has 8dp vertical padding and a label built from the entry's name, so
 * it shows every helper text style at once.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HelperTextPreviewLambda {

    @Composable
    fun showHelperTexts() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses entries, so any new enum value appears here with no change to this code.
            BepoHelperTextType.entries.forEach { helperTextType ->
                BepoHelperText(
                    text = "This is a ${helperTextType.name} helper text",
                    modifier = Modifier.padding(vertical = 8.dp),
                    type = helperTextType
                )
            }
        }
    }
}
