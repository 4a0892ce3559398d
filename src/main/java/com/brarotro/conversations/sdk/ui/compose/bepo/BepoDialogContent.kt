/*
 * Lays out a dialog body as a column with an optional title, an optional message and then an
 * optional button area, where title and message appear only when non-blank. The button area
 * appears only when at least one button text is non-blank, and an optional divider comes before
 * it. The buttons come from BepoDialogButtons, which receives every label, type and action
 * unchanged, and sit in an end-aligned column or an end-arranged row depending on verticalButtons.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class BepoDialogContent(
    private val title: String?,
    private val message: String?,
    private val firstText: String?,
    private val secondText: String?,
    private val showDivider: Boolean,
    private val verticalButtons: Boolean,
    private val firstType: ButtonType,
    private val firstAction: () -> Unit,
    private val dismissAction: () -> Unit,
    private val secondType: ButtonType,
    private val secondAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (!title.isNullOrBlank()) {
                Text(
                    title,
                    color = BepoTheme.colors.textPrimary,
                    style = BepoTheme.typography.headingMdRegular,
                    modifier = Modifier.padding(16.dp),
                )
            }
            // The message drops its top padding when a title is shown, because the title's 16dp
            // padding already separates them; with no title it takes 16dp on top instead.
            if (!message.isNullOrBlank()) {
                Text(
                    message,
                    color = BepoTheme.colors.textSecondary,
                    style = BepoTheme.typography.textMdRegular,
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            top = if (!title.isNullOrBlank()) 0.dp else 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                )
            }

            // This check matches the per-button blank checks in BepoDialogButtons, so the divider
            // and padded container are never drawn when no button would appear inside them.
            if (!firstText.isNullOrBlank() || !secondText.isNullOrBlank()) {
                if (showDivider) {
                    HorizontalDivider(color = BepoTheme.colors.borderPrimary)
                }
                // One button set is built here and invoked in whichever container is chosen below.
                val content = BepoDialogButtons(firstText, firstType, firstAction, dismissAction, secondText, secondType, secondAction)

                if (verticalButtons) {
                    // Stacked buttons align to the end edge, but the first still carries its 8dp
                    // end padding from BepoDialogButtons, so it sits slightly further in than the
                    // second.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                    ) {
                        content()
                    }
                } else {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                    ) {
                        content()
                    }
                }
            }
        }
    }
}
