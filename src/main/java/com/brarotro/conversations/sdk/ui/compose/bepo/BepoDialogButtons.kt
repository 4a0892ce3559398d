/*
 * Emits up to two tertiary buttons into whatever layout the caller places them in, skipping any
 * button whose text is null or blank and showing each label in upper case.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BepoDialogButtons(
    private val firstText: String?,
    private val firstType: ButtonType,
    private val firstAction: () -> Unit,
    private val dismissAction: () -> Unit,
    private val secondText: String?,
    private val secondType: ButtonType,
    private val secondAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        if (!firstText.isNullOrBlank()) {
            BepoButton.Tertiary(
                firstText.uppercase(),
                type = firstType,
                modifier = Modifier.padding(end = 8.dp),
            ) {
                // Each click runs the button's own action and then the shared dismissAction; the
                // second button follows the same order.
                firstAction()
                dismissAction()
            }
        }

        if (!secondText.isNullOrBlank()) {
            BepoButton.Tertiary(
                secondText.uppercase(),
                type = secondType,
            ) {
                secondAction()
                dismissAction()
            }
        }
    }
}
