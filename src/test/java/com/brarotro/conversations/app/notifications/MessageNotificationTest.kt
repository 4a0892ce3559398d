package com.brarotro.conversations.app.notifications

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.HostPushService
import com.brarotro.conversations.app.R
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.MessagesArea
import standin.PushArea
import standin.StandIn
import standin.obj
import standin.objs

/** Message notifications through the stand-in of the platform's servers, as the platform pushes them to a signed-in agent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessageNotificationTest {

    @Test
    fun newMessagePushShowsANotificationThatOpensTheChatExceptForTheOpenConversation() {
        signedIn()
        customerWrites("conv-whatsapp", "+38598111222", "Any news about my order?")
        val notification = notification("conv-whatsapp")!!
        assertEquals(listOf("Ivan Petrov", "Any news about my order?"), listOf("android.title", "android.text").map { notification.extras.getCharSequence(it).toString() })

        // A tap opens the conversation's chat, which takes its notification away.
        notification.contentIntent.send()
        Device.idle()
        val chat = StartApp.follow(StartApp.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)) as MainActivity
        val navigation = (chat.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        assertEquals(R.id.conversationChatFragment, navigation.currentDestination!!.id)
        assertEquals("conv-whatsapp", navigation.currentBackStackEntry!!.arguments!!.getString("conversationId"))
        Device.waitFor { notification("conv-whatsapp") == null }

        // A message in the conversation open on screen is not notified; one in another conversation is.
        customerWrites("conv-whatsapp", "+38598111222", "Hello?")
        assertNull(notification("conv-whatsapp"))
        customerWrites("conv-sms", "+38591555666", "Still waiting for the call")
        assertEquals("Still waiting for the call", notification("conv-sms")!!.extras.getCharSequence("android.text").toString())
    }

    private fun signedIn(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        assertEquals(MainActivity::class.java, main.javaClass)
        // The agent allows notifications when the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val state = StandIn.current!!.state
        Device.waitFor(30) { state.list("pushInstallations").objs().any { it.obj("person") != null } }
        return main
    }

    /** A customer message arrives in [conversationId]; the platform pushes it to the agent's installations. */
    private fun customerWrites(conversationId: String, from: String, text: String) {
        val state = StandIn.current!!.state
        val message = state.change {
            val now = MessagesArea.now()
            obj("id" to newId(), "conversationId" to conversationId, "from" to from, "to" to "+38516000100", "channel" to require("conversations", conversationId)["channel"],
                "direction" to "INBOUND", "contentType" to "TEXT", "content" to obj("text" to text), "createdAt" to now, "updatedAt" to now,
                "messageAuthorType" to "CUSTOMER", "deliveredAt" to now, "seenAt" to null).also { list("messages") += it }
        }
        PushArea.messagePushes(state, message).values.forEach { HostPushService.push(RuntimeEnvironment.getApplication(), it) }
        Device.idle(500)
    }

    private fun notification(conversationId: String): Notification? {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(manager).getNotification(conversationId, 2003)
    }
}
