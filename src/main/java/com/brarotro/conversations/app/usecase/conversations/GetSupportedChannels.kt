/*
 * Declares the use case that lists the conversation channels the app supports.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

interface GetSupportedChannels {
    operator fun invoke(): List<ConversationChannel>
}
