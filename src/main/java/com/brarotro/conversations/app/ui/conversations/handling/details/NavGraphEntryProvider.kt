/*
 * Finds the back stack entry of one navigation graph through the fragment's NavController, and
 * looks it up again on every call.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int,
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws if this graph is not on the back stack, so call this only while
        // the fragment is inside the graph.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
