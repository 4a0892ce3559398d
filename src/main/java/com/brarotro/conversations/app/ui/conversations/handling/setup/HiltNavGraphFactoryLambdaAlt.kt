/*
 * Builds a Hilt view model factory from the fragment's activity and the default factory of the
 * lazily supplied back stack entry. requireActivity throws if the fragment is not attached when
 * invoke runs.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

class HiltNavGraphFactoryLambdaAlt(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        return HiltViewModelFactory(activity, backStackEntry.value.defaultViewModelProviderFactory)
    }
}
