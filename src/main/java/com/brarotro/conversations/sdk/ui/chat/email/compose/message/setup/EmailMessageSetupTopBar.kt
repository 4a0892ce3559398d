/*
 * Draws the top bar of the email setup screen. It holds no state of its own and passes
 * contentState and onChange on to the Save button, so a save leaves through onChange rather than
 * through this class.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import unnamed.getSurfaceColor

/**
 * Top bar of the email setup screen: title, back navigation and the Save action, flat on the
 * theme surface color.
 */
internal class EmailMessageSetupTopBar(
    private val onBack: () -> Unit,
    private val contentState: EmailMessageSetupContentState,
    private val onChange: (EmailMessageSetupContract.Action) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // A new SaveButton is built on each composition from the current contentState and
        // onChange, and its Content receives the actions row scope as its argument.
        TopAppBar(
            title = { Text(text = stringResource(com.brarotro.conversations.common.R.string.setup)) },
            navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
            actions = { SaveButton(contentState, onChange).Content(this) },
            backgroundColor = getSurfaceColor(BepoTheme),
            contentColor = BepoTheme.colors.material.onSurface,
            elevation = 0.dp,
        )
    }
}
