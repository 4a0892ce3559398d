/*
 * Supplies the default view model creation extras of a back stack entry, resolving the lazy entry
 * only when first invoked.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphCreationExtrasProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
