/*
 * Returns CreationExtras from the given producer when there is one. Otherwise it uses the lazily
 * resolved owner's default extras, or CreationExtras.Empty if that owner lacks a default factory.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SocialChatDefaultExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // ownerDelegate.value is read only when extrasProducer is null.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
