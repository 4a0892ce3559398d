/*
 * Yields the view model store of the lazily resolved owner; the owner is resolved once, on the
 * first call.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WebViewChatViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
