/*
 * Supplies the ViewModelStore of a lazily resolved back stack entry, so view models are scoped to
 * that entry.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
