package com.brarotro.conversations.app.session

import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Sign-in jobs through the stand-in of the platform's servers, from the launcher as a user does them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {

    @Test
    fun signInReachesMainScreen() {
        val login = Device.startApp()
        assertEquals(LoginActivity::class.java, login.javaClass)
        val main = Device.signIn(login, "anna.berg", "Anna-pass-1")
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
