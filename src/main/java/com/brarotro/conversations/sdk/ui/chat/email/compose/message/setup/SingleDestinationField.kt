package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.DestinationTextField
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem

/**
 * The To field for a case where only one recipient is allowed.
 */
internal class SingleDestinationField(
    val destination: EmailMessageSetupFormState.SingleDestination,
    val colors: TextFieldColors,
    val onChange: (String) -> Unit,
    val onItemSelected: (DestinationTextFieldItem) -> Unit
)

@Composable
internal fun SingleDestinationField.Content(scope: ColumnScope) {
    /**
     * The helper text tells the user that only one recipient is allowed; typed text is passed on
     * as a plain string and a picked destination as its item.
     */
    DestinationTextField(
        state = destination.to,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        label = stringResource(R.string.to),
        supportingText = stringResource(R.string.only_one_recipient),
        colors = colors,
        onTextChanged = onChange,
        onItemSelected = onItemSelected
    )
}
