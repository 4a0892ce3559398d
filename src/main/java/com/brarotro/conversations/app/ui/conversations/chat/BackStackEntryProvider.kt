/*
 * Looks up a navigation graph's back stack entry through the fragment's NavController on each
 * call, so nothing is looked up at construction.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Gets [NavBackStackEntry] of given navGraph.
 */
class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // NavController throws IllegalArgumentException when no entry for navGraphId is on the
        // back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
