package com.brarotro.conversations.app.usecase.conversations

/**
 * Subscribes to updates of the "my work" conversations count.
 */
interface SubscribeMyWorkConversationsCount {
    operator fun invoke()
}
