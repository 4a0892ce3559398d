package com.brarotro.conversations.app.conversations

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.ConversationsArea
import standin.StandIn
import standin.State
import standin.obj
import standin.objs
import standin.str

/** The conversation lists (my work, the drawer's views, search) through the stand-in, from the launcher as an agent uses them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationListsTest {

    @Test
    fun myWorkShowsTheAgentsConversationsAndFollowsTheStandIn() {
        val main = signIn()
        val state = StandIn.current!!.state
        val list = main.findViewById<RecyclerView>(R.id.conversations)!!
        Device.waitFor(30) { titles(list) == myWork(state) }
        assertEquals(8, myWork(state).size)
        assertEquals("My work (8)", toolbarTitle(main))

        // A supervisor assigns a waiting conversation to the agent: it comes with the active-conversation events, no reload.
        val loads = myWorkLoads()
        state.change {
            ConversationsArea.update(this, require("conversations", "conv-unassigned"), obj("agentId" to "agent-anna"), require("agents", "agent-tom"))
        }
        Device.waitFor(30) { titles(list).firstOrNull() == "Omar Haddad" }
        assertEquals(myWork(state), titles(list))
        assertEquals(loads, myWorkLoads())
        Device.waitFor(10) { toolbarTitle(main) == "My work (9)" }

        // A conversation closed where no event tells of it stays until the agent pulls the list down.
        state.change { require("conversations", "conv-fbpost")["status"] = "CLOSED" }
        Device.idle(1000)
        assert("Lena Fischer" in titles(list).drop(1)) { titles(list) }
        swipeDown(main.findViewById(R.id.swipeToRefresh)!!)
        Device.waitFor(30) { titles(list) == myWork(state) }
        assertEquals(loads + 1, myWorkLoads())
    }

    /** The customer names (or topics) of the agent's conversations that are not closed, latest changed first. */
    private fun myWork(state: State): List<String> = synchronized(state) {
        state.list("conversations").objs().filter { it.str("agentId") == "agent-anna" && it.str("status") != "CLOSED" }
            .sortedByDescending { ConversationsArea.instant(it.str("updatedAt")) }
            .map { ConversationsArea.customerName(state, it) ?: it.str("topic")!! }
    }

    private fun myWorkLoads() = StandIn.current!!.requests.count { "/ccaas/1/portal/mywork-conversations" in it }

    private fun signIn(): Activity {
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        // Under load the sign-in may take longer than the launcher's settling; the main screen follows.
        Device.waitFor(90) { main is MainActivity || shadowOf(main).peekNextStartedActivity() != null }
        return StartApp.follow(main)
    }

    private fun toolbarTitle(main: Activity) = Device.texts(main).first()

    /** The titles of the list's rows, top to bottom (scrolling through it as a finger would). */
    private fun titles(list: RecyclerView): List<String> {
        val count = list.adapter?.itemCount ?: 0
        val titles = ArrayList<String>()
        for (position in 0 until count) {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position)
                Device.idle(100)
            }
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.conversationTitle)
                ?.let { titles += it.text.toString() }
        }
        list.scrollToPosition(0)
        Device.idle(100)
        return titles
    }

    /** A finger pulling [layout] down from its top, and the spinner's animation played to its end. */
    private fun swipeDown(layout: ViewGroup) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + step * 60f)
        send(MotionEvent.ACTION_UP, 610f)
        Device.idle(1000)
        // Robolectric plays a view's animation without the view's own end callback, which a device's drawing gives and
        // which starts the refresh; the host gives it once the animation has run.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        check(spinner.animation == null) { "the spinner is still animating" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        Device.idle(200)
    }
}
