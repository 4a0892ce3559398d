/*
 * Returns the default view model creation extras of a back stack entry; the lazy entry is resolved
 * only when first invoked, then reused.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Supplies [CreationExtras] from [backStackEntryDelegate].
 */
class CreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
