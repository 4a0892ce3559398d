/*
 * Pairs the setup view-model state with the shared state into one EmailMessageSetupContentState,
 * without transforming either. The events and init lambdas read their setup and shared data from
 * this combined value.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract

internal class SetupStateCombiner {
    internal fun combine(
        setupState: EmailMessageSetupContract.State,
        sharedState: EmailMessageSharedContract.State,
    ): EmailMessageSetupContentState =
        EmailMessageSetupContentState(
            setup = setupState,
            shared = sharedState,
        )
}
