/*
 * Builds a Hilt view model factory from the fragment's activity and the back stack entry's default
 * factory. Each call creates a new factory; requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

/**
 * Creates [ViewModelProvider.Factory] from [backStackEntryDelegate].
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
