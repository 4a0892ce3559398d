/*
 * Checks the chat's restriction alerts, assignment and status from the agent's side. Each test
 * opens a conversation by id through Chat.open, or creates one, and then reads the resulting
 * record or its last message from the platform state. Alerts are recognised by their visible text,
 * and their alertButton opens the matching choice: a template picker, a tag picker, or assignment
 * to the agent. The companion holds the shared steps: picking a status from the toolbar's sheet,
 * reading the status mark's tint, signing in with sender management on, and creating an SMS
 * conversation from the add button.
 */
package com.brarotro.conversations.app.chat

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.Screen
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.arr
import standin.obj
import standin.objs
import standin.str

/**
 * A conversation's channel window, its assignment and its status from the chat (jobs 16, 19 and 22) through the
 * stand-in: the restrictions come from the stand-in's messages (a session closes 24 hours after the customer's last
 * message), assignment and status changes are the stand-in conversation's.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatStatusTest {

    @Test
    fun whatsAppSessionExpiredSendsTemplate() {
        // Ivan last wrote on 1 December: WhatsApp takes only a registered template now.
        val chat = Chat.open("conv-whatsapp")
        Device.waitFor { WHATSAPP_EXPIRED in chat.texts() }

        Device.tap(chat.view("alertButton"))
        chat.tapInDialog("templates", "repair_follow_up")
        // The template's EditTexts are collected depth-first, so fields[0] and fields[1] are its
        // first and second inputs in layout order.
        val fields = Chat.all(chat.view("templateView")) { it is EditText }
        Device.type(fields[0], "Ivan")
        Device.type(fields[1], "R-118")
        chat.send()

        val sent = Chat.messages("conv-whatsapp").last()
        assertEquals(listOf("TEMPLATE", "+38516000100", "+38598111222"), listOf(sent.str("contentType"), sent.str("from"), sent.str("to")))
        assertEquals("repair_follow_up", sent.obj("content")?.str("templateName"))
        // Each parameter is sent as a one-entry map keyed param1key, param2key, and so on,
        // following the order of the fields.
        assertEquals(listOf(mapOf("param1key" to "Ivan"), mapOf("param2key" to "R-118")), sent.obj("content")?.arr("parameters"))
    }

    @Test
    fun facebookOutsideItsWindowSendsWithChosenTag() {
        val chat = Chat.open("conv-facebook")
        Device.waitFor { "Select a new message tag, since tags are only valid for 7 days" in chat.texts() }

        Device.tap(chat.view("alertButton"))
        chat.tapInDialog("Tags", "Post_purchase_update")
        // Once a tag is picked the reply input shows again, so ordinary text can be typed.
        assertTrue(chat.view("replyInput").isShown)
        chat.type("Yes, we ship to Slovenia within 3 days.")
        chat.send()

        val sent = Chat.messages("conv-facebook").last()
        assertEquals("Yes, we ship to Slovenia within 3 days.", sent.obj("content")?.str("text"))
        // The tag chosen by its displayed name is sent in upper case.
        assertEquals("POST_PURCHASE_UPDATE", sent.obj("content")?.str("tag"))
        assertEquals(listOf("fb-page-acme", "fb-user-5521"), listOf(sent.str("from"), sent.str("to")))
    }

    @Test
    fun assignToMe() {
        val chat = Chat.open("conv-unassigned")
        Device.waitFor { "This conversation is not assigned to anyone" in chat.texts() }

        Device.tap(chat.view("alertButton"))
        // Tapping the alert assigns the conversation; the test waits for the reply input to show
        // before it reads the record.
        Device.waitFor { chat.view("replyInput").isShown }

        assertEquals("agent-anna", Chat.state.require("conversations", "conv-unassigned").str("agentId"))
        // The screen's texts are the failure message, so a remaining alert shows what was on the
        // screen.
        assertTrue(chat.texts().toString(), "This conversation is not assigned to anyone" !in chat.texts())
    }

    @Test
    fun changeStatusFromChat() {
        val chat = Chat.open("conv-livechat")

        pickStatus(chat, "Waiting")

        assertEquals("WAITING", Chat.state.require("conversations", "conv-livechat").str("status"))
        // The status is also checked through the toolbar mark's tint, compared with the colour
        // resource for that status.
        assertEquals(chat.activity.getColor(R.color.conversations_status_waiting_background), statusShown(chat))
    }

    @Test
    fun closingFromChatAsksFirstAndClosesTheInput() {
        val chat = Chat.open("conv-livechat")

        pickStatus(chat, "Closed")
        // Picking Closed alone leaves the record OPEN; the status changes only after the
        // confirmation dialog's positive button.
        assertEquals("OPEN", Chat.state.require("conversations", "conv-livechat").str("status"))
        chat.tapAlertButton(DialogInterface.BUTTON_POSITIVE)
        chat.settle(2)

        assertEquals("CLOSED", Chat.state.require("conversations", "conv-livechat").str("status"))
        assertEquals(chat.activity.getColor(R.color.conversations_status_closed_background), statusShown(chat))
        Device.waitFor { "Messages can no longer be sent because this conversation is closed" in chat.texts() }
    }

    @Test
    fun leavingEmptyConversationClosesIt() {
        // The create screen's cursor and progress bar are drawn frame by frame as time passes.
        ShadowChoreographer.setPaused(true)
        val main = signIn()
        // The count taken before creation lets drop(before).single() pick the one new
        // conversation. This relies on new records being added at the end, and more than one new
        // record fails single.
        val before = Chat.state.list("conversations").size
        createSmsConversation(main, "+38591234567")
        Device.waitFor(30) { main.findViewById<View>(R.id.chatInputView)?.isShown == true }
        val created = Chat.state.list("conversations").objs().drop(before).single()
        Chat(main).settle(2)

        // Going back from the fresh, empty chat asks whether to close it; the dialog is found by
        // that question text.
        main.onBackPressedDispatcher.onBackPressed()
        Device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotNull(Chat.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "Close this conversation?" })
        Chat(main).tapAlertButton(DialogInterface.BUTTON_POSITIVE)
        Chat(main).settle(2)

        assertEquals("CLOSED", Chat.state.require("conversations", created.str("id")).str("status"))
        // The != true comparison also passes when the chat input is no longer in the view
        // hierarchy.
        assertTrue(main.findViewById<View>(R.id.chatInputView)?.isShown != true)
    }

    private companion object {
        const val WHATSAPP_EXPIRED = "Use a WhatsApp template to send a message after more than 24 hours"

        /** Taps the toolbar's status and picks [status] in its sheet. */
        fun pickStatus(chat: Chat, status: String) {
            Device.tap(chat.view("conversationStatusBackground"))
            // Waits for a dialog whose window holds the status text, and the tap below goes to
            // that same latest dialog.
            Device.waitFor { ShadowDialog.getLatestDialog()?.let { Screen.view(it.window!!.decorView, status) } != null }
            Screen.tapView(ShadowDialog.getLatestDialog().window!!.decorView, status)
            chat.settle(2)
        }

        /** The colour of the toolbar's status mark. */
        fun statusShown(chat: Chat) = (chat.view("conversationStatusBackground") as ImageView).imageTintList!!.defaultColor

        fun signIn(): MainActivity {
            val login = Device.startApp()
            // Sender management is switched on in the account settings before sign-in, in the same
            // way as OutgoingCallTest does.
            Chat.state.change { data.obj("accountSettings")!!["isSenderManagementEnabled"] = true }
            var shown = Device.signIn(login, "anna.berg", "Anna-pass-1")
            // Follows up to five screens to MainActivity; the cast fails if sign-in never reaches
            // it.
            repeat(5) { if (shown !is MainActivity) shown = StartApp.follow(shown) }
            return shown as MainActivity
        }

        /** Creates an SMS conversation to [number] in the support queue from the list's add button; its chat opens. */
        fun createSmsConversation(main: MainActivity, number: String) {
            Device.waitFor { main.findViewById<View>(R.id.newConversation)?.isShown == true }
            Device.tap(main.findViewById(R.id.newConversation)!!)
            Device.tapText(main, "Conversation")
            Device.idle(1000)
            Screen.openMenu(main, "From")
            Device.tapText(main, "Acme SMS (+38516000100)", last = true)
            Device.tapText(main, "To", last = true)
            Screen.type(main, "To", number)
            // The Queue field is waited for after the number is typed, then Support is picked from
            // its menu, and CREATE opens the new conversation's chat.
            Device.waitFor { Screen.find(main, "Queue") != null }
            Screen.openMenu(main, "Queue")
            Device.tapText(main, "Support", last = true)
            Device.tapText(main, "CREATE", last = true)
        }
    }
}
