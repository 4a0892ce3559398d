/*
 * Stores a new destination in the view model state, first adapting it for live chat and optionally
 * refreshing the restricted channel afterwards.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem

// START OF SetTo.kt

suspend fun CreateConversationViewModel.setTo(
    destination: DestinationTextFieldItem,
    refreshRestrictedChannel: Boolean
) {
    var validDestination = destination
    // Only an Existing destination is rewritten, and only when the sender channel is LIVE_CHAT; a
    // null from or any other channel keeps it as given.
    if (viewState.value.from?.channel == MessageChannel.LIVE_CHAT &&
        destination is DestinationTextFieldItem.Existing
    ) validDestination = destination.updateLivechatDestination()

    updateState { copy(to = validDestination) }

    // When the flag is false, only the state changes.
    if (refreshRestrictedChannel) refreshRestrictedChannel()
}

// END OF SetTo.kt
