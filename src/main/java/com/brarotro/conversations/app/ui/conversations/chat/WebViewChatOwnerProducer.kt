/*
 * Calls the wrapped owner producer on every invoke without caching and passes its result straight
 * through.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.ViewModelStoreOwner

class WebViewChatOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
