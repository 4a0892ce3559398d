/*
 * Checks that the string id compiled into R equals a fixed value and resolves to the app's name.
 * It runs under a plain Application, so the app's own startup code never runs.
 */
package com.brarotro.conversations.app

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Reads a resource of the linked resources by the id that the tree's R.java gives it; no app start needed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkedResourcesTest {

    @Test
    fun appNameResolvesThroughTheIdThatRJavaGivesIt() {
        val app = RuntimeEnvironment.getApplication()
        // The id is compared as a literal, so an R regenerated with other ids fails here before
        // the lookup is tried.
        assertEquals(0x7f130036, R.string.app_name)
        assertEquals("Conversations", app.getString(R.string.app_name))
    }
}
