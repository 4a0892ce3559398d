/*
 * Invokes the wrapped producer and casts its result; a non-owner result throws ClassCastException.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.ViewModelStoreOwner

private class SocialChatOwnerProducer(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> by {
    ownerProducer() as ViewModelStoreOwner
}
