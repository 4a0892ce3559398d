package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

/**
 * Looks up the back stack entry of the given navigation graph.
 */
class NavGraphBackStackEntryLambda(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {
    /**
     * Throws if the graph with this id is not on the controller's back stack, so call only while
     * the graph is active.
     */
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
