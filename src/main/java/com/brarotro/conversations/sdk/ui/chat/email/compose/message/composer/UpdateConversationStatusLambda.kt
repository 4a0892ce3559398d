/*
 * Forwards the status carried by a SendAndUpdateStatus action to the view model's conversation
 * status update.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

internal class UpdateConversationStatusLambda(
    private val viewModel: EmailComposerViewModel,
    private val action: EmailComposerContract.Action,
) {

    suspend operator fun invoke() {
        // The cast requires the action to be SendAndUpdateStatus. Any other action throws
        // ClassCastException when this is invoked.
        viewModel.updateConversationStatus((action as EmailComposerContract.Action.SendAndUpdateStatus).status)
    }
}
