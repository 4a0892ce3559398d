/*
 * Lays out a rounded dialog card as a column: title, message, then a right-aligned row of buttons.
 * Each button only calls the lambdas it is given. Only the dismiss path reaches onDismissRequest,
 * so a confirm action that should also close the dialog has to do that from onConfirm.
 */
package com.brarotro.conversations.app.ui.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Body of GenericDialog: optional title and message, then the dismiss button and, when it has a
 * text, the confirm button. The dismiss button runs onCancel (when given) and then
 * onDismissRequest; the confirm button runs onConfirm.
 */
@Composable
internal fun GenericDialogContent(
    title: String?,
    message: String?,
    dismissButtonText: String,
    onConfirm: (() -> Unit)?,
    onDismissRequest: () -> Unit,
    confirmButtonText: String?,
    onCancel: (() -> Unit)?,
) {
    // Clip comes before background so the fill takes the 4 dp rounded corners. The two padding
    // calls add up to 16 dp on each side, 24 dp at the top and 8 dp at the bottom.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(BepoTheme.colors.backgroundPrimary)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 8.dp)
    ) {
        // The title has no padding of its own, so it sits directly at the card's 24 dp top inset.
        title?.let {
            Text(
                text = it,
                style = BepoTheme.typography.headingSmSemiBold,
                color = BepoTheme.colors.textPrimary
            )
        }
        // The message keeps its 16 dp top gap even without a title, which puts it 40 dp below the
        // card's edge (24 + 16).
        message?.let {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = it,
                style = BepoTheme.typography.textMdRegular,
                color = BepoTheme.colors.textPrimary,
            )
        }
        // End arrangement keeps the buttons right-aligned, with dismiss placed before confirm.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.End
        ) {
            BepoButton.Tertiary(
                text = dismissButtonText,
                onClick = {
                    onCancel?.invoke()
                    onDismissRequest()
                }
            )
            // With no confirm text, no confirm button is shown even if onConfirm is set. With
            // confirm text but a null onConfirm, the button shows and does nothing.
            confirmButtonText?.let {
                BepoButton.Tertiary(
                    text = it,
                    onClick = { onConfirm?.invoke() }
                )
            }
        }
    }
}
