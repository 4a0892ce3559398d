/*
 * Renders the small error line under a chips field; it is built with its flag and text, then drawn
 * by calling the instance like a composable.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class ChipsErrorText(
    private val isError: Boolean,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // Both branches use the danger colour; when isError is false the text is only dimmed to
        // 38% alpha.
        val textColor =
            if (isError) {
                BepoTheme.colors.textDanger
            } else {
                BepoTheme.colors.textDanger.copy(alpha = 0.38f)
            }

        // The 16dp start and 4dp top padding match ChipsSupportText, so both lines align under the
        // field.
        Text(
            text = text,
            style = BepoTheme.typography.textSmRegular,
            color = textColor,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
        )
    }
}
