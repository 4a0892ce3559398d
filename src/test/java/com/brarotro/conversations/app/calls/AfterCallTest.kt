package com.brarotro.conversations.app.calls

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.Screen
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.SignallingArea
import standin.StandIn
import standin.arr
import standin.Obj
import standin.objs
import standin.obj
import standin.str

/** How a talked call ends for the agent: handed on (to an agent, a queue or a number), or wrapped up after it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AfterCallTest {

    @Test
    fun transferToAnAgentAQueueAndANumberHandsTheCallOn() {
        CallHost.signedIn()
        var screen = CallHost.inCall("+38598123400")
        openTab(screen, 2)
        transferRow(screen, 2, "Tom Kovac")
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals(listOf("transfer", "AGENT", "agent-tom"), transfer(CallHost.lastCall(), "agentId"))
        assertEquals("agent-tom", conversation()["agentId"])
        CallHost.waitFor { CallHost.destination(screen) == R.id.callStatusFragment }

        screen = CallHost.inCall("+38598123400")
        openTab(screen, 0)
        transferRow(screen, 0, "Sales")
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals(listOf("transfer", "QUEUE", "queue-sales"), transfer(CallHost.lastCall(), "queueId"))
        assertEquals(listOf("queue-sales", null), listOf(conversation()["queueId"], conversation()["agentId"]))

        // A live chat visitor's web call goes to a number of the phonebook, from one of the account's calling numbers.
        screen = CallHost.inCall("lc-visitor-77")
        openTab(screen, 1)
        val from = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.from)!!
        CallHost.waitFor { from.adapter?.count == 1 }
        // The account's calling number is offered; the agent picks it in the drop-down (the list hands the tap to the field's listener).
        from.onItemClickListener.onItemClick(null, from.adapter.getView(0, null, from.parent as android.view.ViewGroup), 0, 0)
        val to = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.to)!!
        Device.type(to, "Courier")
        CallHost.waitFor(10) { (to.adapter?.count ?: 0) > 0 }
        // The suggestion's row in the drop-down takes the tap.
        to.adapter.getView(0, null, to.parent as android.view.ViewGroup).performClick()
        CallHost.idle()
        assertEquals("Courier Desk", to.text.toString())
        assertTrue(screen.findViewById<View>(R.id.transfer)!!.isShown)
        Device.tap(screen.findViewById(R.id.transfer)!!)
        confirm()
        CallHost.waitForCall(SignallingArea.FINISHED)
        assertEquals(listOf("transfer", "EXTERNAL_NUMBER", "+38514000300"), transfer(CallHost.lastCall(), "externalNumber"))
        assertEquals("+38516000200", CallHost.lastCall().obj("transfer")!!.str("from"))
        assertEquals(emptyList<Throwable>(), CallHost.callCrashes())
    }

    @Test
    fun refusedTransferKeepsTheCall() {
        CallHost.signedIn()
        val screen = CallHost.inCall("+38598123400")
        openTab(screen, 2)
        // Tom is disabled while the agent looks at the list: the platform refuses the transfer to him.
        transferRow(screen, 2, "Tom Kovac") { StandIn.current!!.state.change { require("agents", "agent-tom")["enabled"] = false } }
        CallHost.waitFor { "No such agent" in Device.texts(screen) }
        assertEquals(listOf(SignallingArea.ESTABLISHED, null), listOf(CallHost.lastCall().str("status"), CallHost.lastCall()["transfer"]))
        assertEquals("agent-anna", conversation()["agentId"])
        assertEquals(R.id.callTransfer, CallHost.destination(screen))
    }

    @Test
    fun agentsOfOneGroupAreListedByName() {
        CallHost.signedIn()
        val screen = CallHost.inCall("+38598123400")
        // A second busy agent of the call's queue, whose name comes before Tom's.
        StandIn.current!!.state.change {
            list("agents").add(obj("id" to "agent-bea", "role" to "AGENT", "displayName" to "Bea Marsh", "enabled" to true, "status" to "BUSY", "effectiveStatus" to "BUSY"))
            require("queues", "queue-support").arr("agentIds").add("agent-bea")
        }
        openTab(screen, 2)
        val pages = screen.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        val list = pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.transferList)!!
        lateinit var names: List<String>
        CallHost.waitFor {
            names = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.name)?.text?.toString() }
            names.size == 2
        }
        assertEquals(listOf("Bea Marsh", "Tom Kovac"), names)
    }

    @Test
    fun typingInTheFromFieldShowsTheMatchingNumber() {
        CallHost.signedIn()
        // A second calling number, listed before the account's Acme Voice.
        StandIn.current!!.state.change { list("senders").add(0, obj("channel" to "CALLS", "number" to "+38516000300", "label" to "Acme Night")) }
        val screen = CallHost.inCall("lc-visitor-77")
        openTab(screen, 1)
        val from = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.from)!!
        CallHost.waitFor { from.adapter?.count == 2 }
        // Typing narrows the list to Acme Voice; its row shows that number, not the first of the whole list.
        Device.type(from, "Acme V")
        CallHost.waitFor { from.adapter.count == 1 }
        val row = from.adapter.getView(0, null, from.parent as android.view.ViewGroup)
        assertEquals("Acme Voice", row.findViewById<TextView>(R.id.number)!!.text.toString())
    }

    @Test
    fun wrapUpIsPostponedAndSetsSummaryAndStatus() {
        CallHost.signedIn()
        val screen = CallHost.inCall("+38598123400")
        CallHost.tapButton(screen, R.id.hangupButton)
        CallHost.waitFor { CallHost.destination(screen) == R.id.callStatusFragment }
        CallHost.tapButton(screen, R.id.finish)
        val wrapUp = CallHost.openStartedActivity()
        assertEquals(WrapUpActivity::class.java, wrapUp.javaClass)

        // The agent's wrap-up time (30 s) counts down; the agent asks for 10 s more.
        val time = wrapUp.findViewById<TextView>(R.id.time)!!
        CallHost.waitFor { time.text.endsWith("remaining") }
        val endsAt = Instant.parse(wrapUpRecord().str("endsAt"))
        Device.tap(wrapUp.findViewById(R.id.addTime)!!)
        CallHost.waitFor { Instant.parse(wrapUpRecord().str("endsAt")) == endsAt.plusSeconds(10) }

        // A summary, and Solved instead of the offered Close; finishing saves both and ends the wrap-up time.
        Device.type(wrapUp.findViewById(R.id.summary)!!, "Parcel sent again")
        assertTrue("Finish and Close" in Device.texts(wrapUp))
        Device.tap(wrapUp.findViewById(R.id.moreVert)!!)
        Screen.tapView(ShadowDialog.getLatestDialog().window!!.decorView, "Finish and set status to solved")
        assertTrue("Finish and Solve" in Device.texts(wrapUp))
        Device.tap(wrapUp.findViewById(R.id.finish)!!)
        CallHost.waitFor { wrapUpRecord()["clearedAt"] != null && wrapUp.isFinishing }
        assertEquals(listOf("SOLVED", "Parcel sent again"), listOf(conversation()["status"], conversation()["summary"]))
        assertEquals(emptyList<Throwable>(), CallHost.callCrashes())
    }

    /** The stand-in's record of the agent's latest wrap-up time. */
    private fun wrapUpRecord(): Obj = StandIn.current!!.state.let { synchronized(it) { it.list("wrapUps").objs().last() } }

    /** Opens the call screen's transfer and its tab [tab] (queues, numbers, agents). */
    private fun openTab(screen: Activity, tab: Int) {
        CallHost.tapButton(screen, R.id.transferButton)
        CallHost.waitFor { CallHost.destination(screen) == R.id.callTransfer }
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.select()
        CallHost.idle(1000)
    }

    /** Taps Transfer on the row named [name] of the list on tab [tab] (once it shows, and [meanwhile] happened), and confirms. */
    private fun transferRow(screen: Activity, tab: Int, name: String, meanwhile: () -> Unit = {}) {
        val pages = screen.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView
        val list = pages.findViewHolderForAdapterPosition(tab)!!.itemView.findViewById<RecyclerView>(R.id.transferList)!!
        lateinit var row: View
        CallHost.waitFor {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { it.findViewById<TextView>(R.id.name)!!.text.toString() == name }?.also { row = it } != null
        }
        meanwhile()
        // A row that offers a Transfer button takes it; other rows take the tap themselves.
        val button = row.findViewById<View>(R.id.transfer)!!
        if (button.isShown) Device.tap(button) else row.performClick()
        confirm()
    }

    private fun confirm() {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        CallHost.idle()
    }

    private fun transfer(call: Obj, key: String) = listOf(call.str("endedBy"), call.obj("transfer")?.str("type"), call.obj("transfer")?.str(key))

    /** The conversation of the stand-in's latest call. */
    private fun conversation(): Obj = StandIn.current!!.state.let { synchronized(it) { it.require("conversations", CallHost.lastCall().str("conversationId")) } }

}
