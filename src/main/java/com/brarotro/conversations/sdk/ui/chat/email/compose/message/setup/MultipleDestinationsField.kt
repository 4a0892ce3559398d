package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.ChipState
import com.brarotro.conversations.sdk.ui.compose.ChipsTextField
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState

/**
 * The To field showing many recipients as chips; it cannot be typed in, and a tap calls onClick.
 */
internal class MultipleDestinationsField(
    val onClick: () -> Unit,
    val destinations: EmailMessageSetupFormState.MultipleDestinations,
    val onValueChange: (ChipsTextFieldState) -> Unit
)

@Composable
internal fun MultipleDestinationsField.Content(scope: ColumnScope) {
    /**
     * enabled is false, so the field only shows chips and the clickable modifier handles taps.
     */
    ChipsTextField(
        state = destinations.to,
        onStateChanged = { value ->
            onValueChange(value.clearValue())
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .clickable(onClick = onClick),
        label = stringResource(R.string.to),
        enabled = false,
        maxLinesCount = 1,
        trailingIcon = {
            // With no To chips nothing is drawn, so an empty field shows no clear button; clearing
            // replaces the field state with a fresh one.
            if (destinations.to.chips.isNotEmpty()) {
                IconButton(onClick = { onValueChange(ChipsTextFieldState()) }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        // Shows the blocked e-mail error only while some recipient chip is marked as an error.
        errorText = if (destinations.to.chips.any(ChipState::isError)) {
            blockedEmailError()
        } else {
            null
        }
    )
}
