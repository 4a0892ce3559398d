package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

/**
 * Supplies the default creation extras of the navigation graph's back stack entry.
 */
class CreationExtrasLambda(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    /**
     * Reading the entry's extras lets the factory see the graph entry's arguments and saved state
     * rather than the fragment's.
     */
    override fun invoke(): CreationExtras {
        return backStackEntry.value.defaultViewModelCreationExtras
    }
}
