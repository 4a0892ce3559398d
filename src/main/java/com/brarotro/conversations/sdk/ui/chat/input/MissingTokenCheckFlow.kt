package com.brarotro.conversations.sdk.ui.chat.input

import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits a view error when no auth token is set.
internal fun missingTokenCheckFlow(conversations: ConversationsMobile): Flow<ChatInputEvent> = flow {
    // A blank token counts as missing, so an empty or whitespace-only token emits the error. With
    // a valid token the flow completes without emitting anything.
    if (conversations.auth().token.isBlank()) {
        emit(ChatInputEvent.ViewError(MissingTokenException()))
    }
}
