package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.models.ConversationFromToSetup

internal class SetupSelector {
    // The list is ignored; only the current setup is passed on
    operator fun invoke(
        current: ConversationFromToSetup?,
        sortedSetup: List<ConversationFromToSetup>
    ): ConversationFromToSetup? {
        // Returns the current setup, or null, whatever the sorted list holds.
        return current
    }
}
