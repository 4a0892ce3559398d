/*
 * Checks what the splash decides when credentials are remembered. It builds the SDK's auth object
 * with a user name and password, and marks them as remembered. It then launches the app and
 * asserts both the screen it lands on and that auth afterwards holds no user name, no password and
 * no remember flag.
 */
package com.brarotro.conversations.app.ui

import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.sdk.ConversationsMobile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment

/**
 * Autologin at start: remembered credentials on a device with security restrictions (here: the device has no
 * secure lock screen) are refused: the splash goes to the login screen without a login attempt, and the stored
 * credentials are wiped.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashActivityAutologinTest {

    @Test
    fun rememberedCredentialsOnARestrictedDeviceAreWipedAndLoginShows() {
        StartApp.prepareHost()
        val auth = ConversationsMobile.Builder()
            .appContext(RuntimeEnvironment.getApplication())
            .userName("alice")
            .password("secret")
            .build()
            .auth()
        // Only the remember flag is set here; the builder has already supplied the user name and
        // password.
        auth.rememberCredentials = true

        val shown = StartApp.launch()

        // The exact class is compared, so a subclass of LoginActivity would fail.
        assertEquals(LoginActivity::class.java, shown.javaClass)
        // Read back through the auth object built before launch, so the app's wipe is expected to
        // show here.
        assertNull(auth.userName)
        assertNull(auth.password)
        assertFalse(auth.rememberCredentials)
    }
}
