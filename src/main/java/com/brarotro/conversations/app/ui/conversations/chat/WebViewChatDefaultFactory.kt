/*
 * Picks a ViewModelProvider.Factory from the lazily resolved owner when that owner has a default
 * factory. If the owner has none, it uses the fragment's default factory instead.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class WebViewChatDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Null lets the elvis below choose fragment.defaultViewModelProviderFactory.
                null
            }
        } ?: fragment.defaultViewModelProviderFactory
    }
}
