/*
 * Checks CurrentConversationViewModel, the shared state of the open conversation, from sign-in to
 * a change made on the platform. The test taps the first My work row, then fetches the view model
 * from the conversation graph's back-stack entry, so it gets the same instance the conversation
 * screens share. It changes the StandIn state and waits until conversationFlow shows the new
 * queue, priority and customer. The tap must come first, because that back-stack entry only exists
 * once navigation has reached the graph.
 */
package com.brarotro.conversations.app.conversations

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.ConversationsArea
import standin.StandIn
import standin.obj

/** The state of the open conversation, which every conversation screen reads, through the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CurrentConversationTest {

    @Test
    fun openConversationLoadsItsCustomerAndQueueAndFollowsChanges() {
        val main = signIn()
        val state = StandIn.current!!.state
        val list = main.findViewById<RecyclerView>(R.id.conversations)!!
        // The first row is only read once its view holder is bound.
        Device.waitFor(30) { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Petra Kralj", row.findViewById<TextView>(R.id.conversationTitle)!!.text.toString())
        Device.tap(row)

        val current = currentConversation(main)
        // The queue arrives after the conversation itself, so the test waits for its name before
        // reading the other fields.
        Device.waitFor(30) { current.conversationFlow.value.queue?.name == "Sales" }
        current.conversationFlow.value.let {
            assertEquals("conv-sms", it.id)
            assertEquals(ConversationStatus.WAITING, it.status)
            assertEquals("Petra Kralj", it.customerProfile?.displayName)
        }

        // On the platform the conversation moves to another queue, becomes urgent and gets another customer linked.
        state.change {
            // The customer is swapped directly and the queue and priority through update, all
            // inside one change.
            val conversation = require("conversations", "conv-sms")
            conversation["customerId"] = "cust-omar"
            ConversationsArea.update(this, conversation, obj("queueId" to "queue-support", "priority" to "URGENT"), require("agents", "agent-tom"))
        }
        // Both the new queue's name and the new customer's name must have reached the flow.
        Device.waitFor(30) { current.conversationFlow.value.queue?.name == "Support" && current.conversationFlow.value.customerProfile?.displayName == "Omar Haddad" }
        assertEquals(Priority.URGENT, current.conversationFlow.value.priority)
        // The screen itself shows the new customer's name as well.
        Device.waitFor(10) { "Omar Haddad" in Device.texts(main) }
    }

    /** The current-conversation state of the conversation screens (kept by the conversation graph's back-stack entry). */
    private fun currentConversation(main: Activity): CurrentConversationViewModel {
        val host = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // getBackStackEntry throws until the graph is on the back stack, and runCatching turns
        // that into a retry.
        Device.waitFor(10) { runCatching { host.navController.getBackStackEntry(R.id.conversation_nav_graph) }.isSuccess }
        return ViewModelProvider(host.navController.getBackStackEntry(R.id.conversation_nav_graph))[CurrentConversationViewModel::class.java]
    }

    private fun signIn(): Activity {
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        // Under load the sign-in may take longer than the launcher's settling; the main screen follows.
        Device.waitFor(90) { main is MainActivity || shadowOf(main).peekNextStartedActivity() != null }
        return StartApp.follow(main)
    }
}
