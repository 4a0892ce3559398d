/*
 * Guards Navigation Component calls. Each navigateSafely first checks that the current destination
 * can take the request, and otherwise returns without navigating, so a stale or repeated request
 * does not throw. The top-level helpers hold the check and the call with extras.
 */
package com.brarotro.conversations.app.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/**
 * True when the action of [directions] can be taken from [destination]; after a navigation has
 * already left the screen (e.g. a second quick tap) it cannot, and the tap is ignored.
 */
fun canNavigate(directions: NavDirections, destination: NavDestination): Boolean =
    destination.getAction(directions.actionId) != null

/**
 * True when the destination with [destinationId] is [destination] or one of its parent graphs.
 */
fun matchesDestination(destinationId: Int, destination: NavDestination): Boolean =
    destination.hierarchy.any { it.id == destinationId }

/** Navigates along [directions] carrying the navigator [extras] (e.g. shared elements). */
fun applyExtras(extras: Navigator.Extras, directions: NavDirections, navController: NavController) {
    navController.navigate(directions, extras)
}

/**
 * Navigates along [directions] only when the current destination knows the action, so a repeated
 * request while a navigation is underway does nothing instead of crashing.
 */
fun NavController.navigateSafely(directions: NavDirections, extras: Navigator.Extras? = null) {
    // With no current destination, for example an empty back stack, nothing happens.
    val destination = currentDestination ?: return
    if (!canNavigate(directions, destination)) return
    if (extras != null) {
        applyExtras(extras, directions, this)
    } else {
        navigate(directions)
    }
}

/**
 * Navigates by action (or destination) id only when the current destination can reach it.
 */
fun NavController.navigateSafely(@IdRes resId: Int, args: Bundle? = null) {
    val destination = currentDestination ?: return
    // A destination id found by graph.findNode is accepted as well as an action of the current
    // destination, so both kinds of id can be passed.
    val canReach = destination.getAction(resId) != null || graph.findNode(resId) != null
    if (canReach) {
        navigate(resId, args)
    }
}
