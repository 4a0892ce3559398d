/*
 * Yields the lazily held owner's view model store, forcing the owner on first call.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class SocialChatStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> by { ownerDelegate.value.viewModelStore }
