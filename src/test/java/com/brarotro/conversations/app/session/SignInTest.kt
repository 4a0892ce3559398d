/*
 * Tests signing in from the launcher against the StandIn state: a normal sign-in, automatic
 * sign-in with remembered credentials, a wrong password, a blank password and a suspended
 * subscription. Each result is checked through the screen that ends up showing and the sessions or
 * requests the StandIn recorded.
 */
package com.brarotro.conversations.app.session

import android.view.View
import android.widget.CheckBox
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.app.ui.views.input.ValidatedInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn
import standin.obj

/** Signing in from the launcher through the stand-in of the platform's servers, as a user does it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {

    /**
     * This reads StandIn.current on every access, so each test uses the instance started for it.
     */
    private val standIn get() = StandIn.current!!

    @Test
    fun signInReachesMainScreen() {
        val login = Device.startApp()
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertEquals("Remember me", login.findViewById<CheckBox>(R.id.rememberMeCheckBox)!!.text.toString())
        val main = Device.signIn(login, "anna.berg", "Anna-pass-1")
        assertEquals(MainActivity::class.java, main.javaClass)
        // Exactly one session exists after one sign-in.
        assertEquals(1, standIn.state.sessionsOf("agent-anna").size)
        // A heartbeat has already reached the agent record once the main screen shows.
        assertTrue(standIn.state.find("agents", "agent-anna")!!.containsKey("lastHeartbeat"))
    }

    @Test
    fun rememberedAgentIsSignedInAtNextStart() {
        // The first start uses a secure lock screen, as every test here that keeps remembered
        // credentials does.
        val login = Device.startApp(secureLockScreen = true)
        Device.signIn(login, "anna.berg", "Anna-pass-1", remember = true)
        // The next tap on the app's icon: the splash signs in with the remembered credentials.
        val next = StartApp.launch()
        assertEquals(MainActivity::class.java, next.javaClass)
        // Two sessions: one from the typed sign-in and one from the automatic sign-in at launch.
        assertEquals(2, standIn.state.sessionsOf("agent-anna").size)
    }

    @Test
    fun wrongPasswordIsShownOnThePasswordField() {
        val login = Device.startApp()
        // On a refusal, signIn returns the login screen that is still showing.
        val shown = Device.signIn(login, "anna.berg", "not-her-password")
        assertEquals(LoginActivity::class.java, shown.javaClass)
        val password = login.findViewById<ValidatedInput>(R.id.edtLoginPassword)!!
        // The refusal appears as an error on the password field, and no session is created.
        assertFalse(password.error.isNullOrBlank())
        assertTrue(standIn.state.sessionsOf("agent-anna").isEmpty())
    }

    @Test
    fun emptyPasswordSendsNothing() {
        val login = Device.startApp()
        Device.type(login.findViewById<View>(R.id.edtLoginUsername)!!, "anna.berg")
        Device.tap(login.findViewById<View>(R.id.btnLoginCta)!!)
        // Waiting a full second leaves time for any request that the tap would have sent.
        Device.idle(1000)
        // The submit is dropped while a field is blank: no request leaves the app.
        assertTrue(standIn.requests.isEmpty())
        assertEquals(LoginActivity::class.java, StartApp.follow(login).javaClass)
    }

    @Test
    fun suspendedSubscriptionRefusesSignIn() {
        val login = Device.startApp()
        // The subscription is suspended after the login screen shows and before the credentials
        // are sent, so only the sign-in call sees it.
        standIn.state.change { data.obj("subscriptionPlan")!!["subscriptionState"] = "SUSPENDED" }
        val shown = Device.signIn(login, "anna.berg", "Anna-pass-1")
        assertEquals(LoginActivity::class.java, shown.javaClass)
    }
}
