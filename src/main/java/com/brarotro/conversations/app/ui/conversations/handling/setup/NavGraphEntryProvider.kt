/*
 * Returns the fragment's back stack entry for navGraphId. getBackStackEntry throws
 * IllegalArgumentException when that graph is not on the back stack.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
