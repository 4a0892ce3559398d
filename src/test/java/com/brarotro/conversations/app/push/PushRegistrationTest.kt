/*
 * Tests that sign-in creates a WebRTC push registration and personalizes a push installation in
 * the StandIn state, and that log-out removes the registration and unsets the installation's
 * person. Both jobs run in the background, so each end state is polled with Device.waitFor.
 */
package com.brarotro.conversations.app.push

import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.HostPushService
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn
import standin.asObj
import standin.obj
import standin.objs
import standin.str

/** Push registration jobs (WebRTC calls, Mobile Messaging) through the stand-in of the platform's servers, from the launcher as a user does them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushRegistrationTest {

    @Test
    fun signInRegistersThePushTokenForCallsAndPersonalizesMessagingAndLogOutUndoesBoth() {
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        val state = StandIn.current!!.state
        // Both lists are filled by separate jobs, so the wait lasts until each has an entry.
        Device.waitFor(30) { state.list("webrtcPushRegistrations").isNotEmpty() && state.list("pushInstallations").isNotEmpty() }
        val registration = state.list("webrtcPushRegistrations").objs().single()
        // The registration pairs the agent's identity with HostPushService.TOKEN under the
        // conversations push config.
        assertEquals(listOf("agent-anna", HostPushService.TOKEN, "conversations"), listOf(registration.str("identity"), registration.str("deviceToken"), registration.str("pushConfigId")))
        assertEquals("agent-anna", state.list("pushInstallations").objs().single().obj("person")!!.str("externalId"))
        // The registration got the device's push token (no failed token task thrown on the SDK's thread).
        assertEquals(emptyList<Throwable>(), StartApp.crashes.filter { crash -> crash.stackTrace.any { it.className.contains("PushRegistrationService") } })

        Device.tap(main.findViewById(R.id.hamburger)!!)
        Device.tapText(main, "LOG OUT")
        // The second tap picks the last view showing LOG OUT, so it lands on a different view than
        // the drawer entry tapped just before.
        Device.tapText(main, "LOG OUT", last = true)
        StartApp.follow(main)
        // The installation stays after log-out but loses its person, while the WebRTC registration
        // is deleted.
        Device.waitFor { state.list("webrtcPushRegistrations").isEmpty() && state.list("pushInstallations").objs().single().obj("person") == null }
    }
}
