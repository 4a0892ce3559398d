/*
 * Hands a navigation back stack entry's default view-model creation extras out as a function, and
 * reads the lazy entry only on each call.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
