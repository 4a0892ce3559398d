/*
 * Draws the email composer's top app bar from the values given at construction. The recipient
 * fills the title, onBack runs from the back button, and contentState with onAction drive the
 * action buttons. Nothing is remembered here; each call of invoke rebuilds the bar from those
 * fields.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract.Action
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import unnamed.getSurfaceColor

/**
 * Builds the composer top bar, with the recipient title, the back navigation and the actions, on
 * the theme surface colors.
 */
internal class EmailTopBarComposable(
    private val recipient: String?,
    private val onBack: () -> Unit,
    private val contentState: EmailComposerContentState,
    private val onAction: (Action) -> Unit,
) {

    /**
     * The title formats the email_to string with the recipient, or with the unknown_customer
     * string when the recipient is null. The actions slot builds a new EmailComposerTopBarActions
     * on each composition and invokes it with the bar's row scope, passing this instance's
     * contentState and onAction.
     */
    @Composable
    operator fun invoke() {
        // An elevation of 0 gives a flat bar. The content color is the material onSurface color,
        // so the title and icons contrast with the surface.
        TopAppBar(
            title = {
                // The text is capped at one line and ends with an ellipsis, so a long address
                // cannot wrap in the top bar.
                Text(
                    text = stringResource(
                        com.brarotro.conversations.common.R.string.email_to,
                        recipient ?: stringResource(com.brarotro.conversations.common.R.string.unknown_customer)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
            actions = { EmailComposerTopBarActions(contentState, onAction)(this) },
            backgroundColor = getSurfaceColor(BepoTheme),
            contentColor = BepoTheme.colors.material.onSurface,
            elevation = 0.dp,
        )
    }
}
