package com.brarotro.conversations.app.chat

import com.brarotro.conversations.app.Device
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandIn
import standin.obj
import standin.arr
import standin.objs
import standin.str

/** Inside a conversation (jobs 11–19 and 22) through the stand-in, as a user does it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatTest {

    @Test
    fun openConversationShowsItsPortalPage() {
        val chat = Chat.open("conv-livechat")

        assertTrue("Luka Novak" in chat.texts())
        assertTrue(chat.pageText(), "Great, please send it to Ilica 12 in Zagreb." in chat.pageText())
        assertTrue(StandIn.current!!.requests.any { it.startsWith("GET portal.brarotro.com/conversations/mobile?conversationId=conv-livechat -> 200") })
    }

    @Test
    fun sendTextReply() {
        val chat = Chat.open("conv-livechat")

        chat.type("The parcel will go to Ilica 12.")
        chat.send()

        val sent = Chat.messages("conv-livechat").last()
        assertEquals("The parcel will go to Ilica 12.", sent.obj("content")?.str("text"))
        assertEquals(listOf("OUTBOUND", "lc-widget-acme", "lc-visitor-77", "agent-anna"), listOf(sent.str("direction"), sent.str("from"), sent.str("to"), sent.str("authorAgentId")))
        assertTrue(StandIn.current!!.requests.any { it.startsWith("POST") && "/conversations/restriction" in it })
        assertEquals("", chat.view("replyInput").let { it as android.widget.TextView }.text.toString())
    }

    @Test
    fun writeInternalNote() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputNotesButton"))
        chat.type("Customer moved; new address confirmed by phone.", field = "noteInput")
        chat.send()

        val note = Chat.state.list("notes").objs().single()
        assertEquals(listOf("conv-livechat", "agent-anna", "Customer moved; new address confirmed by phone."), listOf(note.str("conversationId"), note.str("agentId"), note.str("content")))
        assertEquals(3, Chat.messages("conv-livechat").size)
    }

    @Test
    fun sendCallLink() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputGenerateLinkButton"))
        chat.settle(2)
        chat.tapAlertButton(DialogInterface.BUTTON_POSITIVE)
        chat.settle()

        val link = Chat.state.list("callLinks").objs().single()
        assertEquals(listOf("lc-visitor-77", "agent-anna"), listOf(link.str("identity"), link.str("createdBy")))
        assertEquals(link.str("url"), Chat.messages("conv-livechat").last().obj("content")?.str("text"))
    }
    @Test
    fun sendTemplate() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputTemplatesButton"))
        chat.tapInDialog("templates", "Greeting")
        chat.settle(2)
        chat.send()

        val sent = Chat.messages("conv-livechat").last()
        assertEquals("Hello, thank you for contacting Acme support. How can I help you?", sent.obj("content")?.str("text"))
        assertEquals("agent-anna", sent.str("authorAgentId"))
    }

    @Test
    fun applyMacroAndSeeItsExceptions() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputMacrosButton"))
        chat.tapInDialog("macros", "Hand over to billing")
        chat.settle(5)

        val conversation = Chat.state.require("conversations", "conv-livechat")
        assertEquals("queue-billing", conversation.str("queueId"))
        val run = Chat.state.list("macroRuns").objs().single()
        assertEquals("ADD_TAGS_TO_CONVERSATION", run.arr("exceptions").objs().single().str("action"))
        assertTrue(StandIn.current!!.requests.any { it.startsWith("GET") && "/macros/macro-handover/exceptions/conv-livechat -> 200" in it })
        assertTrue(chat.texts().toString(), "Macro failed to execute" in chat.texts())
    }
}
