/*
 * Hands out the view-model store of a navigation back stack entry, and resolves the lazy entry on
 * first use.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
