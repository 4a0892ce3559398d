/*
 * Follows calls that come in, each started by CallHost.customerCalls, through the notification,
 * the ringing call screen and the banner on the main screen. Each path ends on a SignallingArea
 * state reached through waitForCall, and the record from lastCall shows who ended the call and
 * whether it was declined or answered. The main activity kept from signedIn is read again after
 * each call to check that the ringing text has left it. The private shown helper flattens a
 * notification into its title, its text and its action titles, so one equality checks all three.
 */
package com.brarotro.conversations.app.calls

import android.view.View
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.call.ActiveCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.SignallingArea
import standin.StandIn
import standin.str

/**
 * Calls that come in: the platform pushes a customer's call to the signed-in agent's device, the app rings (its call
 * notification, its call screen, and the banner over the main screen) and the agent accepts or declines, there or
 * from the notification.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IncomingCallTest {

    @Test
    fun pushedCallRingsOnTheCallScreenWhereTheAgentDeclinesOrAccepts() {
        val main = CallHost.signedIn()
        CallHost.customerCalls("+38598123400")
        // A ringing notification shows the caller, the ringing text and two actions, with Decline
        // first.
        assertEquals(listOf("Omar Haddad", "Incoming call", "[Decline, Accept]"), shown(CallHost.notification()!!))

        // The notification's full-screen intent opens the ringing call screen; the agent declines there.
        CallHost.notification()!!.fullScreenIntent.send()
        var screen = CallHost.openStartedActivity()
        CallHost.answerPermissions(screen)
        assertEquals(R.id.incomingCallFragment, CallHost.destination(screen))
        assertEquals(listOf("is calling you", "Omar Haddad"), Device.texts(screen))
        CallHost.tapButton(screen, R.id.decline)
        CallHost.waitForCall(SignallingArea.FINISHED)
        // The declined flag and the ender are compared as one list, so a failure shows both
        // values.
        assertEquals(listOf(true, "agent"), listOf(CallHost.lastCall()["declined"], CallHost.lastCall()["endedBy"]))
        CallHost.waitFor { CallHost.notification() == null }
        assertFalse("is calling you" in Device.texts(main))

        // The next call is accepted: the gateway gets the answer, the call is established and talked until the customer hangs up.
        CallHost.customerCalls("+38598123400")
        // This time the content intent opens the screen instead of the full-screen intent, so both
        // ways into the call screen are exercised.
        CallHost.notification()!!.contentIntent.send()
        screen = CallHost.openStartedActivity()
        CallHost.answerPermissions(screen)
        CallHost.tapButton(screen, R.id.accept)
        CallHost.waitForCall(SignallingArea.ESTABLISHED)
        // The answer the gateway got must contain an SDP audio media line.
        assertTrue(CallHost.lastCall().str("answer")!!.contains("m=audio"))
        CallHost.waitFor { CallHost.destination(screen) == R.id.inCallFragment }
        // Once the call is established, the same notification switches to the in-call text and
        // carries only a hang-up action.
        assertEquals(listOf("Omar Haddad", "In call", "[Hang up]"), shown(CallHost.notification()!!))
        assertFalse("is calling you" in Device.texts(main))
        // The customer's hang-up is made on the platform state directly, using the last call's id,
        // rather than through the app.
        SignallingArea.hangUp(StandIn.current!!.state, CallHost.lastCall().str("id")!!)
        CallHost.waitFor { CallHost.destination(screen) == R.id.callStatusFragment }
        assertEquals(listOf("Call finished", "Omar Haddad"), Device.texts(screen))
    }

    @Test
    fun bannerOverTheMainScreenShowsTheRingingCallUntilItEndsAndAcceptsIt() {
        val main = CallHost.signedIn()
        val banner = main.findViewById<View>(R.id.incomingCallAlert)!!
        assertFalse(banner.isShown)
        // customerCalls returns the call's id, which is kept for the customer's hang-up below.
        val callId = CallHost.customerCalls("+38598123400")
        assertTrue(banner.isShown)
        assertEquals(listOf("Omar Haddad", "is calling you"), listOf(R.id.callerName, R.id.callDescription).map { banner.findViewById<android.widget.TextView>(it)!!.text.toString() })

        // The customer gives up before the agent answers: the banner goes.
        SignallingArea.hangUp(StandIn.current!!.state, callId)
        CallHost.waitFor { !banner.isShown }
        // A call the customer gave up on is ended by the customer and was never established, so
        // establishedAt stays null.
        assertEquals(listOf("customer", null), listOf(CallHost.lastCall()["endedBy"], CallHost.lastCall()["establishedAt"]))

        // The next one the agent accepts from the banner: the call screen opens in the call.
        CallHost.customerCalls("+38598123400")
        CallHost.tapButton(banner, R.id.accept)
        val screen = CallHost.openStartedActivity()
        // openStartedActivity returns whatever was started, so the class check proves that
        // accepting from the banner opens ActiveCallActivity.
        assertEquals(ActiveCallActivity::class.java, screen.javaClass)
        CallHost.answerPermissions(screen)
        CallHost.waitForCall(SignallingArea.ESTABLISHED)
        CallHost.waitFor { CallHost.destination(screen) == R.id.inCallFragment }
        // The banner must be gone as soon as the call is taken, not only when the call ends.
        assertFalse(banner.isShown)
        CallHost.tapButton(screen, R.id.hangupButton)
        CallHost.waitForCall(SignallingArea.FINISHED)
    }

    @Test
    fun callNotificationActionsDeclineAcceptAndHangUp() {
        CallHost.signedIn()
        CallHost.customerCalls("+38598123400")
        // Actions are tapped by their titles, so these strings must match the titles that the
        // shown helper reads.
        CallHost.tapAction(CallHost.notification()!!, "Decline")
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals(true, CallHost.lastCall()["declined"])
        CallHost.waitFor { CallHost.notification() == null }

        CallHost.customerCalls("+38598123400")
        CallHost.tapAction(CallHost.notification()!!, "Accept")
        val screen = CallHost.openStartedActivity()
        CallHost.answerPermissions(screen)
        CallHost.waitForCall(SignallingArea.ESTABLISHED)
        // The safe calls let the wait continue while the notification is missing; index 1 is its
        // text line.
        CallHost.waitFor { CallHost.notification()?.let(::shown)?.get(1) == "In call" }

        CallHost.tapAction(CallHost.notification()!!, "Hang up")
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals("agent", CallHost.lastCall()["endedBy"])
        CallHost.waitFor { CallHost.notification() == null }
        assertEquals(emptyList<Throwable>(), CallHost.callCrashes())
    }

    /**
     * Title and text come from the notification's extras under the platform's title and text keys,
     * and the action titles become one string such as "[Decline, Accept]" through the list's
     * toString.
     */
    private fun shown(notification: android.app.Notification) = listOf(
        notification.extras.getCharSequence("android.title").toString(),
        notification.extras.getCharSequence("android.text").toString(),
        notification.actions.map { it.title.toString() }.toString(),
    )
}
