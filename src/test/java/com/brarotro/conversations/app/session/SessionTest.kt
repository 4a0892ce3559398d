/*
 * Tests the session held after sign-in against the StandIn state: a dropped session is replaced
 * when the app comes back to the foreground, a refused refresh leads to the login screen, and
 * log-out from the drawer ends the session. The first two sign in with remember and a secure lock
 * screen, so the app still has credentials to sign in again.
 */
package com.brarotro.conversations.app.session

import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn
import standin.objs
import standin.str

/** The session after sign-in: kept alive, its token refreshed when the platform drops it, ended by log-out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionTest {

    /**
     * This reads StandIn.current on every access, so each test sees the StandIn instance that is
     * current while it runs.
     */
    private val state get() = StandIn.current!!.state

    @Test
    fun droppedTokenIsRefreshedByTheHeartbeat() {
        val main = Device.signIn(Device.startApp(secureLockScreen = true), "anna.berg", "Anna-pass-1", remember = true)
        // The session that sign-in created is kept so the test can show that a different one
        // replaces it.
        val first = state.sessionsOf("agent-anna").single()
        state.expireSessions("agent-anna")
        // Back in the app, the heartbeat beats again; the platform refuses the old token and the app gets a new one.
        Device.leaveAndReturn(main)
        Device.waitFor { state.sessionsOf("agent-anna").isNotEmpty() }
        // A new session, unequal to the first, shows that the app signed in again and did not
        // reuse the dropped token.
        assertNotEquals(first, state.sessionsOf("agent-anna").single())
        assertEquals(MainActivity::class.java, StartApp.follow(main).javaClass)
    }

    @Test
    fun refusedRefreshGoesBackToLogin() {
        val main = Device.signIn(Device.startApp(secureLockScreen = true), "anna.berg", "Anna-pass-1", remember = true)
        state.change {
            // With the password changed, signing in again with the remembered credentials is
            // refused.
            list("accounts").objs().first { it.str("username") == "anna.berg" }["password"] = "changed-elsewhere"
            expireSessions("agent-anna")
        }
        Device.leaveAndReturn(main)
        val shown = StartApp.follow(main)
        assertEquals(LoginActivity::class.java, shown.javaClass)
    }

    @Test
    fun logOutFromTheDrawer() {
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        Device.tap(main.findViewById(com.brarotro.conversations.app.R.id.hamburger)!!)
        Device.tapText(main, "LOG OUT")
        Device.tapText(main, "LOG OUT", last = true)
        val shown = StartApp.follow(main)
        assertEquals(LoginActivity::class.java, shown.javaClass)
        // The session goes away in the background after the login screen shows, so it is polled
        // for.
        Device.waitFor { state.sessionsOf("agent-anna").isEmpty() }
        // Log-out also sets the agent's status to INVISIBLE.
        assertEquals("INVISIBLE", state.find("agents", "agent-anna")!!.str("status"))
    }
}
