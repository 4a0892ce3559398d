/*
 * Pairs the composer's own state with the shared message state into one content state object,
 * passing both through unchanged so the screen can read them together.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract

internal class ComposerStateCombiner {

    operator fun invoke(
        composerState: EmailComposerContract.State,
        sharedState: EmailMessageSharedContract.State,
    ): EmailComposerContentState {
        return EmailComposerContentState(
            composerState,
            sharedState,
        )
    }
}
