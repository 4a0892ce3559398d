/*
 * Checks that a fresh launch with no stored session ends on LoginActivity with its sign-in fields
 * shown.
 */
package com.brarotro.conversations.app

import android.view.View
import com.brarotro.conversations.app.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The start: from the manifest's launcher entry, with no stored session, to the login screen and its fields. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    @Test
    fun launcherWithoutSessionShowsLogin() {
        // Clears what earlier tests left in static state, so no session carries over into this
        // launch.
        StartApp.prepareHost()
        val activity = StartApp.launch()
        assertEquals(LoginActivity::class.java, activity.javaClass)
        for (field in listOf(R.id.edtLoginUsername, R.id.edtLoginPassword, R.id.btnLoginCta)) {
            // findViewById!! fails when a field is missing; isShown also needs every ancestor to
            // be visible.
            assertTrue(activity.findViewById<View>(field)!!.isShown)
        }
    }
}
