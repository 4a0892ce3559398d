package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

/**
 * Builds the Hilt view model factory on top of the default factory of the navigation graph's
 * back stack entry.
 */
class HiltNavGraphFactoryLambda(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Resolving the activity and the lazy entry on each call, not at construction, means the
     * fragment must be attached and the graph on the back stack only when the factory is first
     * requested.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        return HiltViewModelFactory(activity, backStackEntry.value.defaultViewModelProviderFactory)
    }
}
