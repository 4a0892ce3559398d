/*
 * Helpers for scoping to the navigation graph that encloses a back stack entry's destination,
 * found through the parent graph's route. navGraphViewModel gets a ViewModel stored in that parent
 * entry, so screens of one graph share it, and falls back to the composition's ViewModelStoreOwner
 * at top level; nearestNavGraphBackstackEntry throws when there is no parent route.
 */
package com.brarotro.conversations.sdk.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
public inline fun <reified T : ViewModel> NavBackStackEntry.navGraphViewModel(
    navController: NavController,
    factory: ViewModelProvider.Factory? = null,
): T {
    val parentRoute = destination.parent?.route
    return if (parentRoute != null) {
        // Remembered per entry, so the lookup runs once for each back stack entry;
        // getBackStackEntry throws if the route is not on the back stack.
        val parentBackStackEntry = remember(this) {
            navController.getBackStackEntry(parentRoute)
        }
        viewModel<T>(
            viewModelStoreOwner = parentBackStackEntry,
            factory = factory,
            extras = parentBackStackEntry.defaultViewModelCreationExtras,
        )
    } else {
        // With no parent graph, the composition's owner is required; checkNotNull throws
        // IllegalStateException with this message if none is provided.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        viewModel<T>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    }
}

@Composable
public fun NavBackStackEntry.navGraphBackstackEntry(
    navController: NavController,
    route: String
): NavBackStackEntry {
    return remember(this) {
        navController.getBackStackEntry(route)
    }
}

@Composable
public fun NavBackStackEntry.nearestNavGraphBackstackEntry(
    navController: NavController
): NavBackStackEntry {
    val parentRoute = destination.parent?.route

    return navGraphBackstackEntry(
        navController,
        parentRoute ?: throw IllegalStateException("No parent route found")
    )
}
