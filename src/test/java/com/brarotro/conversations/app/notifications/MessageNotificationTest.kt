package com.brarotro.conversations.app.notifications

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.app.Service
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.HostPushService
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.chat.Chat
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.ConversationsArea
import standin.MessagesArea
import standin.PushArea
import standin.StandIn
import standin.obj
import standin.objs
import standin.str

/** Message notifications through the stand-in of the platform's servers, as the platform pushes them to a signed-in agent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessageNotificationTest {

    @Test
    fun newMessagePushShowsANotificationThatOpensTheChatExceptForTheOpenConversation() {
        signedIn()
        customerWrites("conv-whatsapp", "+38598111222", "Any news about my order?")
        val notification = notification("conv-whatsapp")!!
        // The title checked is the customer's name, not the number the message came from.
        assertEquals(listOf("Ivan Petrov", "Any news about my order?"), listOf("android.title", "android.text").map { notification.extras.getCharSequence(it).toString() })

        // A tap opens the conversation's chat, which takes its notification away.
        notification.contentIntent.send()
        // Lets the start that the sent PendingIntent causes be recorded before nextStartedActivity
        // reads it.
        Device.idle()
        // The started intent is run through StartApp, and the cast fails the test unless that ends
        // on MainActivity.
        val chat = StartApp.follow(StartApp.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)) as MainActivity
        val navigation = (chat.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        assertEquals(R.id.conversationChatFragment, navigation.currentDestination!!.id)
        assertEquals("conv-whatsapp", navigation.currentBackStackEntry!!.arguments!!.getString("conversationId"))
        // Polled, because the chat removes the notification some time after it opens.
        Device.waitFor { notification("conv-whatsapp") == null }

        // A message in the conversation open on screen is not notified; one in another conversation is.
        customerWrites("conv-whatsapp", "+38598111222", "Hello?")
        // conv-whatsapp is now the conversation open on screen, so nothing is posted for it;
        // conv-sms below is not open, so it is.
        assertNull(notification("conv-whatsapp"))
        customerWrites("conv-sms", "+38591555666", "Still waiting for the call")
        assertEquals("Still waiting for the call", notification("conv-sms")!!.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun theConversationOpenInItsDetailsIsNotNotified() {
        // A macro that sets the form offers it; its "Open form" opens the details from the chat.
        val chat = Chat.open("conv-livechat") {
            // The macro's single action is ASSIGN_FORM with form-wrapup, which makes the chat
            // offer "Open form".
            list("macros") += obj("id" to "macro-form", "name" to "Use the wrap-up form", "enabled" to true, "conditions" to mutableListOf<Any?>(),
                "tags" to mutableListOf<Any?>(), "createdAt" to "2025-04-01T09:00:00Z", "updatedAt" to "2025-04-01T09:00:00Z",
                "actions" to mutableListOf<Any?>(obj("id" to "ma-form", "action" to "ASSIGN_FORM", "value" to "form-wrapup", "actionOrder" to 1)))
        }
        Device.allowPermission(chat.activity, Manifest.permission.POST_NOTIFICATIONS, ifAsked = true)
        // Same wait as in signedIn: until an installation is bound to a person, pushes for the
        // conversation have no target.
        Device.waitFor(30) { StandIn.current!!.state.list("pushInstallations").objs().any { it.obj("person") != null } }
        Device.tap(chat.view("chatInputMacrosButton"))
        chat.tapInDialog("macros", "Use the wrap-up form")
        // The snackbar offering the form shows until the macro's result replaces it.
        fun openForm() = Chat.find(chat.activity.window.decorView) { it is android.widget.TextView && it.text.toString() == "Open form" }
        // The snackbar only appears once the macro has run, so its button is polled for.
        Device.waitFor { openForm() != null }
        openForm()!!.performClick()
        val navigation = ((chat.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        Device.waitFor { navigation.currentDestination!!.id == R.id.conversationDetailsFragment }

        // The conversation is still the open one: its messages are not notified.
        customerWrites("conv-livechat", "lc-visitor-77", "Do you need the form?")
        // The details screen belongs to the same conversation, so it still counts as the open one.
        assertNull(notification("conv-livechat"))
    }

    @Test
    fun replyAndMarkAsReadFromTheNotification() {
        signedIn()
        customerWrites("conv-whatsapp", "+38598111222", "Any news about my order?")

        // Direct reply: the message is sent, and the notification shows it as the agent's reply.
        reply("conv-whatsapp", "It ships today")
        Device.waitFor(30) { ConversationsArea.messagesOf(StandIn.current!!.state, "conv-whatsapp").any { it.obj("content")?.str("text") == "It ships today" } }
        val sent = ConversationsArea.messagesOf(StandIn.current!!.state, "conv-whatsapp").last()
        // The reply must go from the business number that customerWrites uses as "to" back to the
        // customer, +38598111222.
        assertEquals(listOf("OUTBOUND", "+38516000100", "+38598111222"), listOf(sent.str("direction"), sent.str("from"), sent.str("to")))
        // The notification is posted again with the reply appended as a MessagingStyle message.
        Device.waitFor { texts(notification("conv-whatsapp")).contains("It ships today") }

        // Mark as read: the conversation is seen, and its notification goes.
        runAction(notification("conv-whatsapp")!!.actions.single { it.title == "Mark as read" }.actionIntent, null)
        Device.waitFor { notification("conv-whatsapp") == null }
        // After mark as read, no message in the conversation is left unseen.
        assertEquals(0, ConversationsArea.unseen(ConversationsArea.messagesOf(StandIn.current!!.state, "conv-whatsapp")))
    }

    @Test
    fun replyToABlocklistedDestinationIsNotSentAndSaysSo() {
        signedIn()
        customerWrites("conv-whatsapp", "+38598111222", "Any news about my order?")
        // The entry matches the conversation's channel and the customer's number, so the reply
        // that follows is refused.
        StandIn.current!!.state.change { list("blocklist") += obj("channel" to "WHATSAPP", "destination" to "+38598111222", "senders" to mutableListOf<Any?>()) }

        reply("conv-whatsapp", "It ships today")
        Device.waitFor(30) { ShadowToast.getTextOfLatestToast() == "Message not sent" }
        // On failure the notification keeps only the customer's message, with no reply appended.
        assertEquals(listOf("Any news about my order?"), texts(notification("conv-whatsapp")))
        assertNull(ConversationsArea.messagesOf(StandIn.current!!.state, "conv-whatsapp").firstOrNull { it.obj("content")?.str("text") == "It ships today" })

        // A reply that reaches the app without text is not sent either.
        StandIn.current!!.state.change { list("blocklist").clear() }
        // Clears the earlier "Message not sent" toast, so the next wait cannot pass on that one.
        ShadowToast.reset()
        // Sent with no RemoteInput results, so the action receives no text.
        runAction(notification("conv-whatsapp")!!.actions.single { it.title == "Reply" }.actionIntent, null)
        Device.waitFor(30) { ShadowToast.getTextOfLatestToast() == "Message not sent" }
        assertEquals(listOf("Any news about my order?"), texts(notification("conv-whatsapp")))
    }

    /** Types [text] into the notification's reply field and sends it, as the system hands the typed text to the action. */
    private fun reply(conversationId: String, text: String) {
        val reply = notification(conversationId)!!.actions.single { it.title == "Reply" }
        // The typed text is stored under the result key of the action's first RemoteInput, as the
        // system does when the user types into the field.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, text) }) }
        runAction(reply.actionIntent, typed)
    }

    /** Taps a notification action: its service intent runs as the system starts it. */
    private fun runAction(action: PendingIntent, fillIn: Intent?) {
        val app = RuntimeEnvironment.getApplication()
        // Cleared, so that nextStartedService returns the service this send starts and not an
        // older one.
        shadowOf(app).clearStartedServices()
        // The fill-in intent carries the RemoteInput results into the action's intent.
        action.send(app, 0, fillIn)
        val intent = shadowOf(app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
        // Gives the service's work time to post or cancel notifications before the test checks
        // them.
        Device.idle(500)
    }

    /**
     * Gives an empty list when the notification is null or carries no MessagingStyle.
     */
    private fun texts(notification: Notification?): List<String> = notification
        ?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it) }?.messages.orEmpty().map { it.text.toString() }

    private fun signedIn(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        // Fails the test if sign-in does not end on MainActivity.
        assertEquals(MainActivity::class.java, main.javaClass)
        // The agent allows notifications when the app asks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val state = StandIn.current!!.state
        // Waits until the app's push installation is bound to the signed-in person; pushes sent
        // before that would not reach this agent.
        Device.waitFor(30) { state.list("pushInstallations").objs().any { it.obj("person") != null } }
        return main
    }

    /** A customer message arrives in [conversationId]; the platform pushes it to the agent's installations. */
    private fun customerWrites(conversationId: String, from: String, text: String) {
        val state = StandIn.current!!.state
        // change returns the block's result, so message is the record that was added to
        // "messages".
        val message = state.change {
            val now = MessagesArea.now()
            // The channel is copied from the conversation record, so the message matches its
            // conversation's channel.
            obj("id" to newId(), "conversationId" to conversationId, "from" to from, "to" to "+38516000100", "channel" to require("conversations", conversationId)["channel"],
                "direction" to "INBOUND", "contentType" to "TEXT", "content" to obj("text" to text), "createdAt" to now, "updatedAt" to now,
                "messageAuthorType" to "CUSTOMER", "deliveredAt" to now, "seenAt" to null).also { list("messages") += it }
        }
        // One push per entry of the map that messagePushes returns, each delivered as the platform
        // would.
        PushArea.messagePushes(state, message).values.forEach { HostPushService.push(RuntimeEnvironment.getApplication(), it) }
        Device.idle(500)
    }

    private fun notification(conversationId: String): Notification? {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Null when nothing is posted under this tag and id, or when it was cancelled.
        return shadowOf(manager).getNotification(conversationId, 2003)
    }
}
