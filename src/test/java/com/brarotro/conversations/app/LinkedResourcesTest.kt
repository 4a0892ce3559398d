package com.brarotro.conversations.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkedResourcesTest {

    @Test
    fun appNameResolvesThroughTheIdThatRJavaGivesIt() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(0x7f130036, R.string.app_name)
        assertEquals("Conversations", app.getString(R.string.app_name))
    }
}
