/*
 * Returns the view model store of a back stack entry, so view models kept there live as long as
 * that entry.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Supplies [ViewModelStore] from [backStackEntryDelegate].
 */
class ViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
