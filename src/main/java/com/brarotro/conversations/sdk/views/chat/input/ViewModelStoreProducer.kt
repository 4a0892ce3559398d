/*
 * Calls the owner producer on every invocation and returns its ViewModelStore; an owner that isn't
 * a ViewModelStoreOwner throws ClassCastException.
 */
package com.brarotro.conversations.sdk.views.chat.input

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
