package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers owner lookup to the wrapped producer, called anew on each invocation.
 */
class SocialChatOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
