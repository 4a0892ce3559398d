/*
 * Chooses the ViewModelProvider.Factory for building a view model. It uses the lazily resolved
 * owner's default factory when the owner provides one, and otherwise falls back to the fragment's
 * own default factory.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SocialChatDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Returning null here makes the elvis below fall back to the fragment's factory.
                null
            }
        } ?: fragment.defaultViewModelProviderFactory
    }
}
