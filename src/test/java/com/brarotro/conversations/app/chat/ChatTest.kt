/*
 * Drives MainActivity through the Chat helper on a chosen conversation, using Device taps, typing,
 * permission grants and HostFiles picks. The tests then read what reached StandIn.current: its
 * state lists (messages, uploads, notes, callLinks, macroRuns, typingEvents) and its log of
 * requests. Each test first opens a seeded conversation, mostly conv-livechat, then acts, then
 * lets the app settle, then asserts. An assertion that conv-livechat still holds 3 messages is how
 * a test shows that nothing was sent as a chat message.
 */
package com.brarotro.conversations.app.chat

import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.HostFiles
import com.brarotro.conversations.app.HostMicrophone
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import android.Manifest
import android.net.Uri
import android.location.LocationManager
import android.os.Bundle
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import android.view.View
import android.widget.Button
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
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

    /**
     * Checks three things: the visitor's name is shown, the portal page carries an earlier
     * message, and the page was loaded for this conversation.
     */
    @Test
    fun openConversationShowsItsPortalPage() {
        val chat = Chat.open("conv-livechat")

        assertTrue("Luka Novak" in chat.texts())
        assertTrue(chat.pageText(), "Great, please send it to Ilica 12 in Zagreb." in chat.pageText())
        // Each request entry reads "METHOD host/path?query -> status", so this prefix pins the
        // method, the conversation id and a 200 reply at once.
        assertTrue(StandIn.current!!.requests.any { it.startsWith("GET portal.brarotro.com/conversations/mobile?conversationId=conv-livechat -> 200") })
    }

    @Test
    fun sendTextReply() {
        val chat = Chat.open("conv-livechat")

        chat.type("The parcel will go to Ilica 12.")
        chat.send()

        val sent = Chat.messages("conv-livechat").last()
        assertEquals("The parcel will go to Ilica 12.", sent.obj("content")?.str("text"))
        // The reply is outbound: it goes from the conversation's live chat widget to the visitor,
        // and the signed-in agent is its author.
        assertEquals(listOf("OUTBOUND", "lc-widget-acme", "lc-visitor-77", "agent-anna"), listOf(sent.str("direction"), sent.str("from"), sent.str("to"), sent.str("authorAgentId")))
        // Sending a reply also issues a POST to the conversation restriction endpoint. The test
        // checks only that the call happened, not when it happened relative to the message.
        assertTrue(StandIn.current!!.requests.any { it.startsWith("POST") && "/conversations/restriction" in it })
        // A sent reply empties the input, which tells it apart from a draft that is kept.
        assertEquals("", chat.view("replyInput").let { it as android.widget.TextView }.text.toString())
    }

    @Test
    fun typingReachesTheCustomerAndUnsentTextStaysAsDraft() {
        val chat = Chat.open("conv-livechat")

        chat.type("Let me check with the warehouse")
        // The settle gives the typing notice time to go out. single() fails on zero or on several
        // events, so a whole typed sentence must yield exactly one TYPING_STARTED.
        chat.settle(3)
        val typing = Chat.state.list("typingEvents").objs().single()
        assertEquals(listOf("conv-livechat", "agent-anna", "TYPING_STARTED", "LIVE_CHAT", "lc-widget-acme", "lc-visitor-77"),
            listOf("conversationId", "agentId", "type", "channel", "from", "to").map { typing.str(it) })

        // Leaving and reopening from My Work brings the unsent text back into the input, and the
        // count of 3 shows that the draft was not sent.
        chat.back()
        chat.openFromMyWork("conv-livechat")
        assertEquals("Let me check with the warehouse", chat.text())
        assertEquals(3, Chat.messages("conv-livechat").size)
    }

    @Test
    fun blocklistedVisitorCannotBeAnswered() {
        val chat = Chat.open("conv-livechat")
        // The conversation is left before the blocklist entry is added, so the block has to be
        // picked up when the screen loads the conversation again.
        chat.back()
        Chat.state.change { list("blocklist").add(obj("channel" to "LIVE_CHAT", "destination" to "lc-visitor-77", "senders" to mutableListOf<Any?>())) }

        chat.openFromMyWork("conv-livechat")

        // The list of shown texts is the assertion message, so a failure prints what the screen
        // displayed.
        assertTrue(chat.texts().toString(), "You cannot reply to a blocklisted recipient" in chat.texts())
        assertFalse(chat.view("replyInput").isShown)
        assertEquals(3, Chat.messages("conv-livechat").size)
    }

    @Test
    fun blankReplyIsNotSent() {
        val chat = Chat.open("conv-livechat")

        // Whitespace-only input counts as blank. No POST to a messages path may appear, not just
        // no stored message.
        chat.type("   ")
        chat.send()

        assertEquals(3, Chat.messages("conv-livechat").size)
        assertTrue(StandIn.current!!.requests.none { it.startsWith("POST") && "/messages" in it })
    }

    @Test
    fun sendAttachmentFromTheDevice() {
        val chat = Chat.open("conv-livechat")
        val pdf = "%PDF-1.4 Delivery note, Ilica 12".toByteArray()
        val file = HostFiles.put("delivery-note.pdf", pdf)
        pickFromTheDevice(chat, file)
        assertTrue(chat.texts().toString(), chat.texts().any { it.startsWith("delivery-note.pdf") })
        chat.send()

        val upload = Chat.state.list("uploads").objs().single()
        // The upload keeps the name without its extension, the extension separately, and the size
        // as the byte count in text (the length of pdf).
        assertEquals(listOf("delivery-note", "pdf", pdf.size.toString(), "application/pdf"), listOf(upload.str("fileName"), upload.str("fileExtension"), upload.str("fileSize"), upload.str("contentType")))
        val sent = Chat.messages("conv-livechat").last()
        assertEquals(listOf("DOCUMENT", "agent-anna"), listOf(sent.str("contentType"), sent.str("authorAgentId")))
        assertEquals("delivery-note.pdf", sent.obj("content")?.str("caption"))
        // The message points at the uploaded file through the upload's publicLink, and its caption
        // is the full file name.
        assertEquals(upload.str("publicLink"), sent.obj("content")?.str("url"))
        // Once sent, the pending attachment row with the file name is gone from the input area.
        assertTrue(chat.texts().none { it.startsWith("delivery-note.pdf") })
    }

    @Test
    fun attachmentWhoseContentCannotBeReadIsNotAdded() {
        val chat = Chat.open("conv-livechat")
        val file = HostFiles.put("returns-form.pdf", "%PDF-1.4 Returns form, Ilica 12".toByteArray())
        // The file is listed with its name and size, but reading it fails (the permission to it was taken back).
        shadowOf(chat.activity.contentResolver).registerInputStream(file, object : java.io.InputStream() {
            // read() is the stream's only abstract method, so every read of this Uri through the
            // content resolver ends in an IOException, while the file is still listed with its
            // name and size.
            override fun read(): Int = throw java.io.IOException("Permission to the file was revoked")
        })
        pickFromTheDevice(chat, file)

        // A file whose content cannot be read never shows as a pending attachment.
        assertTrue(chat.texts().toString(), chat.texts().none { it.startsWith("returns-form.pdf") })
    }

    @Test
    fun sendPhotoFromTheCamera() {
        val chat = Chat.open("conv-livechat")
        // The bytes are what the camera hands back. Only their count is checked later, against the
        // upload's fileSize.
        val photo = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()) + "JFIF parcel at the door".toByteArray()
        Device.allowPermission(chat.activity, Manifest.permission.POST_NOTIFICATIONS, ifAsked = true)

        Device.tap(chat.view("chatInputAttachmentButton"))
        Device.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Item 1 of the attachment dialog is the camera; pickFromTheDevice uses item 0, so these
        // tests depend on that order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The camera permission is granted only after the camera was chosen, which is when the app
        // asks for it.
        Device.allowPermission(chat.activity, Manifest.permission.CAMERA)
        HostFiles.pick(chat.activity, photo = photo)
        chat.send()

        val upload = Chat.state.list("uploads").objs().single()
        // The stored name and extension, rejoined with a dot, must look like "Photo-….jpg".
        assertTrue(upload.toString(), "${upload.str("fileName")}.${upload.str("fileExtension")}".matches(Regex("Photo-.*\\.jpg")))
        assertEquals(listOf(photo.size.toString(), "image/jpeg"), listOf(upload.str("fileSize"), upload.str("contentType")))
        val sent = Chat.messages("conv-livechat").last()
        assertEquals(listOf("IMAGE", upload.str("publicLink")), listOf(sent.str("contentType"), sent.obj("content")?.str("url")))
    }

    @Test
    fun sendVoiceRecording() {
        val chat = Chat.open("conv-livechat")
        Device.allowPermission(chat.activity, Manifest.permission.POST_NOTIFICATIONS, ifAsked = true)

        // With the input empty, the send button starts a recording, and the microphone permission
        // is granted once the app asks.
        Device.tap(chat.view("chatInputSendButton"))
        Device.allowPermission(chat.activity, Manifest.permission.RECORD_AUDIO)
        Device.waitFor { chat.view("stopButton").isShown }
        // The recording runs for a while before it is stopped, so the file has content.
        chat.settle(2)
        Device.tap(chat.view("stopButton"))
        chat.send()

        val upload = Chat.state.list("uploads").objs().single()
        assertTrue(upload.toString(), "${upload.str("fileName")}.${upload.str("fileExtension")}".matches(Regex("cmVoiceRecording.*\\.aac")))
        // The uploaded size equals that of HostMicrophone.sound, so the upload carries exactly the
        // bytes that the host microphone supplied.
        assertEquals(HostMicrophone.sound.size.toString(), upload.str("fileSize"))
        val sent = Chat.messages("conv-livechat").last()
        assertEquals(listOf("AUDIO", "agent-anna", upload.str("publicLink")), listOf(sent.str("contentType"), sent.str("authorAgentId"), sent.obj("content")?.str("url")))
        // After a voice message is sent, the text input comes back in place of the recorder.
        assertTrue(chat.view("replyInput").isShown)
    }

    /** The WhatsApp conversation with a fresh customer message, so the location button shows. */
    private fun openWithLocation() = Chat.open("conv-whatsapp") {
        // The added message is inbound from the customer's number to the account's number, stamped
        // with the moment the test runs, so it is the conversation's latest message.
        list("messages").add(obj("id" to "msg-wa-now", "conversationId" to "conv-whatsapp", "from" to "+38598111222", "to" to "+38516000100",
            "channel" to "WHATSAPP", "direction" to "INBOUND", "contentType" to "TEXT", "content" to obj("text" to "Where is your shop?"),
            "createdAt" to Instant.now().toString(), "updatedAt" to Instant.now().toString(), "authorCustomerId" to "cust-ivan", "messageAuthorType" to "CUSTOMER"))
    }

    @Test
    fun sendLocation() {
        val chat = openWithLocation()

        Device.tap(chat.view("chatInputLocationButton"))
        val dialog = chat.dialog("Locations")
        (Chat.find(dialog) { it is SearchView } as SearchView).setQuery("Ilica 12", false)
        // Typing the query into the search field is not enough: the suggestions arrive only after
        // a settle. Picking position 0 then chooses the first suggestion.
        chat.settle(2)
        (Chat.find(dialog) { it is AutoCompleteTextView } as AutoCompleteTextView).let { it.onItemClickListener.onItemClick(null, it, 0, 0) }
        chat.settle(1)
        Device.tap(Chat.find(dialog) { it is Button && it.text == "Share location" }!!)
        chat.settle()

        val sent = Chat.messages("conv-whatsapp").last()
        assertEquals(listOf("LOCATION", "agent-anna"), listOf(sent.str("contentType"), sent.str("authorAgentId")))
        // The coordinates are those of the first search result, stored as text in the message
        // content.
        assertEquals(listOf("45.8129", "15.9735"), listOf(sent.obj("content")?.str("latitude"), sent.obj("content")?.str("longitude")))
        // The address search goes out as a GET to the geocoding service and is logged like any
        // other request.
        assertTrue(StandIn.current!!.requests.any { it.startsWith("GET nominatim.openstreetmap.org/search") })
        // Sharing closes the locations dialog.
        assertFalse(dialog.isShown)
    }

    @Test
    fun locationDialogComesBackAfterTheProcessWasEnded() {
        val chat = openWithLocation()
        Device.tap(chat.view("chatInputLocationButton"))
        chat.dialog("Locations")

        // The system saves the screen and ends the app's process; the user comes back to the screen.
        val controller = StartApp.controllers.remove(chat.activity)!!
        // The controller is taken out of StartApp.controllers so that the test, not the helper,
        // drives this activity's end.
        val saved = Bundle()
        // pause, stop, save state, then destroy: the order the system follows when it ends a
        // backgrounded process.
        controller.pause().stop().saveInstanceState(saved).destroy()
        // The new activity gets the same intent and the saved bundle, as a recreated screen does.
        val restored = Robolectric.buildActivity(MainActivity::class.java, chat.activity.intent).setup(saved)
        // The new activity is registered again so that helpers reading StartApp.controllers find
        // it.
        StartApp.controllers[restored.get()] = restored

        // The locations dialog must come back by itself from the saved state.
        assertTrue(Chat(restored.get()).dialog("Locations").isShown)
        assertTrue(StartApp.crashes.toString(), StartApp.crashes.isEmpty())
    }

    @Test
    fun currentLocationAsksForTheLocationPermission() {
        val chat = openWithLocation()
        Device.allowPermission(chat.activity, Manifest.permission.POST_NOTIFICATIONS, ifAsked = true)
        Device.tap(chat.view("chatInputLocationButton"))
        val dialog = chat.dialog("Locations")
        // GPS is switched on in the shadow LocationManager so that a lookup of the current
        // location is not stopped by a disabled provider.
        shadowOf(chat.activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // The button is looked up by its resource name because it lives in the dialog's view tree.
        Device.tap(dialog.findViewById<View>(dialog.resources.getIdentifier("currentLocationButton", "id", chat.activity.packageName))!!)
        Device.allowPermission(chat.activity, Manifest.permission.ACCESS_FINE_LOCATION)
        chat.settle(2)

        // This passes when any other toast, or none at all, was shown last. It only rules out the
        // toast about the missing permission.
        assertNotEquals("You can't share your current location without permission", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun writeInternalNote() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputNotesButton"))
        chat.type("Customer moved; new address confirmed by phone.", field = "noteInput")
        chat.send()

        // The note is the only one for this conversation, and the unchanged message count shows
        // that it was not sent as a chat message.
        val note = Chat.state.list("notes").objs().single { it.str("conversationId") == "conv-livechat" }
        assertEquals(listOf("conv-livechat", "agent-anna", "Customer moved; new address confirmed by phone."), listOf(note.str("conversationId"), note.str("agentId"), note.str("content")))
        assertEquals(3, Chat.messages("conv-livechat").size)
    }

    @Test
    fun sendCallLink() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputGenerateLinkButton"))
        chat.settle(2)
        // The first link uses the configured default link type and needs only the confirmation
        // dialog.
        chat.tapAlertButton(DialogInterface.BUTTON_POSITIVE)
        chat.settle()

        val link = Chat.state.list("callLinks").objs().single()
        assertEquals(listOf("lc-visitor-77", "agent-anna"), listOf(link.str("identity"), link.str("createdBy")))
        assertEquals(link.str("url"), Chat.messages("conv-livechat").last().obj("content")?.str("text"))

        // A link for a time frame: the agent confirms the frame that the dialog offers, and that link is sent.
        Chat.state.data.obj("callLinkConfig")!!.obj("linkSettings")!!["linkType"] = "TIME_FRAME"
        // The link config is edited directly in state.data, so the next tap reads linkType
        // TIME_FRAME and shows the time frame dialog first.
        Device.tap(chat.view("chatInputGenerateLinkButton"))
        val timeFrame = chat.dialog("timeFrame")
        Device.tap(timeFrame.findViewById<View>(timeFrame.resources.getIdentifier("confirmTimeFrame", "id", chat.activity.packageName))!!)
        chat.settle(2)
        chat.tapAlertButton(DialogInterface.BUTTON_POSITIVE)
        chat.settle()
        // Two links in all: the second tap made a new link instead of reusing the first.
        assertEquals(2, Chat.state.list("callLinks").size)
        val timed = Chat.state.list("callLinks").objs().last()
        // A time frame link carries an end time in its validityWindow, and its URL is what the
        // chat message sends.
        assertTrue(timed.obj("validityWindow")?.str("endTime") != null)
        assertEquals(timed.str("url"), Chat.messages("conv-livechat").last().obj("content")?.str("text"))
    }
    @Test
    fun sendTemplate() {
        val chat = Chat.open("conv-livechat")

        Device.tap(chat.view("chatInputTemplatesButton"))
        // Choosing a template fills the input, and nothing is sent until send is tapped.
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
        // The longer settle leaves room for the macro's several actions and the follow-up lookup
        // of its exceptions.
        chat.settle(5)

        val conversation = Chat.state.require("conversations", "conv-livechat")
        assertEquals("queue-billing", conversation.str("queueId"))
        val run = Chat.state.list("macroRuns").objs().single()
        // The run records exactly one failed action, tag adding, while the queue change before it
        // still took effect.
        assertEquals("ADD_TAGS_TO_CONVERSATION", run.arr("exceptions").objs().single().str("action"))
        assertTrue(StandIn.current!!.requests.any { it.startsWith("GET") && "/macros/macro-handover/exceptions/conv-livechat -> 200" in it })
        // The failed action is reported to the agent on the chat screen.
        assertTrue(chat.texts().toString(), "Macro failed to execute" in chat.texts())
    }

    /** Picks [file] as the agent does: the attachment button, "from the device" and the file in the picker. */
    private fun pickFromTheDevice(chat: Chat, file: Uri) {
        Device.allowPermission(chat.activity, Manifest.permission.POST_NOTIFICATIONS, ifAsked = true)
        Device.tap(chat.view("chatInputAttachmentButton"))
        Device.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Choosing "from the device" asks for READ_MEDIA_IMAGES before the picker opens.
        Device.allowPermission(chat.activity, Manifest.permission.READ_MEDIA_IMAGES)
        HostFiles.pick(chat.activity, file)
    }
}
