package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

/**
 * Supplies the view model store of the navigation graph's back stack entry.
 */
class ViewModelStoreLambda(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    /**
     * Scoping view models to this store shares them across every destination of the graph, not
     * just this fragment.
     */
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
