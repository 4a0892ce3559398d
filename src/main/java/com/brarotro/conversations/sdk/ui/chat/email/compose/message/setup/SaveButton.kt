/*
 * Draws the setup screen's Save text button. A tap passes the Save action to the supplied handler,
 * and the button is enabled only while the content state's setup reports saveEnabled.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.common.R

internal class SaveButton(
    val state: EmailMessageSetupContentState,
    val onAction: (EmailMessageSetupContract.Action) -> Unit
)

@Composable
internal fun SaveButton.Content(scope: RowScope) {
    TextButton(
        onClick = { onAction(EmailMessageSetupContract.Action.Save) },
        enabled = state.setup.saveEnabled,
        content = { Text(text = stringResource(R.string.save)) }
    )
}
