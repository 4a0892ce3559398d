/*
 * Renders the helper line under a chips field; it is built with its enabled flag and text, then
 * drawn by calling the instance like a composable.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class ChipsSupportText(
    private val isEnabled: Boolean,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // Disabled text switches to the theme's disabled colour rather than being dimmed.
        val textColor =
            if (isEnabled) {
                BepoTheme.colors.textTertiary
            } else {
                BepoTheme.colors.textDisabled
            }

        // The style and padding are the same as ChipsErrorText, so the two lines line up.
        Text(
            text = text,
            style = BepoTheme.typography.textSmRegular,
            color = textColor,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
        )
    }
}
