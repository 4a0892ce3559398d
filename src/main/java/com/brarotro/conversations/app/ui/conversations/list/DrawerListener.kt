/*
 * Runs the supplied callback each time a DrawerLayout drawer finishes opening, ignoring the other
 * drawer events.
 */
package com.brarotro.conversations.app.ui.conversations.list

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

internal class DrawerListener(private val onDrawerOpen: () -> Unit) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerOpened(drawerView: View) {
        onDrawerOpen()
    }
}
