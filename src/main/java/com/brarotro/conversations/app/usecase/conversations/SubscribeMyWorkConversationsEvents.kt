package com.brarotro.conversations.app.usecase.conversations

/**
 * Subscribes to individual "my work" conversation change events.
 */
interface SubscribeMyWorkConversationsEvents {
    operator fun invoke()
}
