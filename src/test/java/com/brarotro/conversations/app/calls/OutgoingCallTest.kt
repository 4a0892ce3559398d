/*
 * Places calls as the agent and checks, at each call state, what reaches SignallingArea and what
 * the call screen shows. One test starts from an open chat's call icon; the other creates a new
 * conversation from the main screen with the calls sender. Both then wait for RINGING, read the
 * call record through lastCall, let the customer answer through SignallingArea.answer, and wait
 * for the in-call destination. The values helper reads several string fields of the last call
 * record, in the order of its keys.
 */
package com.brarotro.conversations.app.calls

import android.view.View
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.Screen
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.chat.Chat
import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import standin.SignallingArea
import standin.StandIn
import standin.obj
import standin.str

/** Calls the agent places: from a conversation's chat, and from a new conversation on the calls channel. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutgoingCallTest {

    @Test
    fun callFromTheConversationRingsIsAnsweredAndEndsInWrapUp() {
        CallHost.prepare()
        val chat = Chat.open("conv-call")
        CallHost.allowCalls()
        val button = chat.activity.findViewById<View>(R.id.callIcon)!!
        // Waits until the icon is both shown and enabled before tapping it.
        Device.waitFor(15) { button.isShown && button.isEnabled }
        Device.tap(button)
        val screen = CallHost.openStartedActivity()
        CallHost.answerPermissions(screen)

        // The gateway calls the customer's number from the conversation's calling number; it rings there.
        CallHost.waitForCall(SignallingArea.RINGING)
        // The record's from, to, conversation id and client type are compared as one list, in the
        // order that values returns them.
        assertEquals(listOf("+38516000200", "+38598123400", "conv-call", "PSTN"), values("from", "to", "conversationId", "clientType"))
        CallHost.waitFor { CallHost.destination(screen) == R.id.outgoingCallFragment }
        assertEquals(listOf("Calling…", "Omar Haddad"), Device.texts(screen))
        // The notification text follows the call state: the calling text while it rings, and "In
        // call" after the customer answers.
        assertEquals("Calling…", CallHost.notification()!!.extras.getCharSequence("android.text").toString())

        // The customer answers: the call is established and the in-call screen shows.
        SignallingArea.answer(StandIn.current!!.state, CallHost.lastCall().str("id")!!)
        CallHost.waitFor { CallHost.destination(screen) == R.id.inCallFragment }
        assertEquals("In call", CallHost.notification()!!.extras.getCharSequence("android.text").toString())

        CallHost.tapButton(screen, R.id.hangupButton)
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals("agent", CallHost.lastCall().str("endedBy"))
        CallHost.waitFor { CallHost.destination(screen) == R.id.callStatusFragment }
        assertEquals(listOf("Call finished", "Omar Haddad"), Device.texts(screen))
        // Finish on the status screen must start the wrap-up activity, which is checked by the
        // class of the started activity.
        CallHost.tapButton(screen, R.id.finish)
        val wrapUp = CallHost.openStartedActivity()
        assertEquals(WrapUpActivity::class.java, wrapUp.javaClass)
        assertEquals(emptyList<Throwable>(), CallHost.callCrashes())
    }

    @Test
    fun newConversationOnTheCallsChannelCallsTheCustomer() {
        CallHost.prepare()
        val login = Device.startApp()
        // isSenderManagementEnabled is set in the account settings before sign-in;
        // ChatStatusTest's signIn does the same before it creates a conversation.
        StandIn.current!!.state.change { data.obj("accountSettings")!!["isSenderManagementEnabled"] = true }
        var main = Device.signIn(login, "anna.berg", "Anna-pass-1")
        // Sign-in may pass through up to five other screens. Each screen that is not MainActivity
        // is followed with StartApp.follow, and the steps below assume the last one is
        // MainActivity.
        repeat(5) { if (main !is MainActivity) main = StartApp.follow(main) }
        CallHost.allowCalls()
        // Frames come at the display's pace (the create screen's cursor blinks frame by frame as time passes).
        ShadowChoreographer.setPaused(true)
        Device.waitFor { main.findViewById<View>(R.id.newConversation)?.isShown == true }
        Device.tap(main.findViewById(R.id.newConversation)!!)
        Device.tapText(main, "Conversation")
        Device.idle(1000)
        Screen.openMenu(main, "From")
        Device.tapText(main, "Acme Voice (+38516000200)", last = true)
        Device.tapText(main, "To", last = true)
        Screen.type(main, "To", "+38591555666")
        // The CALL button is waited for after the number is typed, rather than tapped at once.
        Device.waitFor { Screen.find(main, "CALL") != null }
        Device.tapText(main, "CALL", last = true)
        val screen = CallHost.openStartedActivity()
        ShadowChoreographer.setPaused(false)
        CallHost.answerPermissions(screen)

        // The platform made an outbound call conversation of the agent with Petra; the gateway calls her number.
        CallHost.waitForCall(SignallingArea.RINGING)
        // The conversation is looked up by the id that the call record carries, which ties the
        // call to the conversation the platform created.
        val conversation = StandIn.current!!.state.require("conversations", CallHost.lastCall().str("conversationId"))
        // The conversation's channel, direction, agent and customer are compared as one list, in
        // the order of the keys.
        assertEquals(listOf("CALLS", "OUTBOUND", "agent-anna", "cust-petra"), listOf("channel", "direction", "agentId", "customerId").map { conversation[it] })
        assertEquals(listOf("+38516000200", "+38591555666", "PSTN"), values("from", "to", "clientType"))
        CallHost.waitFor { CallHost.destination(screen) == R.id.outgoingCallFragment }
        SignallingArea.answer(StandIn.current!!.state, CallHost.lastCall().str("id")!!)
        CallHost.waitFor { CallHost.destination(screen) == R.id.inCallFragment }
        assertEquals(emptyList<Throwable>(), CallHost.callCrashes())
    }

    private fun values(vararg keys: String) = CallHost.lastCall().let { call -> keys.map { call.str(it) } }
}
