/*
 * Drives one email conversation from start to finish on a Robolectric device. It acts only through
 * the ComposeScreen and MyWork helpers and checks results in the records of StandIn.current's
 * state. Each step waits for the record or text its action should produce before the next step
 * starts, because the app writes and redraws asynchronously. Later steps use values from earlier
 * ones: the saved draft's id, and the sent email's emailMessageId, which the live inbound email
 * answers. The order of steps matters, because the thread's last entries change after every send
 * and the taps on the last match follow them.
 */
package com.brarotro.conversations.app.socialemail

import com.brarotro.conversations.app.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.arr
import standin.obj
import standin.str
import standin.StandIn
import unnamed.FileInfoReader
import java.time.Instant

/** Job 21: an email conversation's thread, answered through the composer, as the agent does it from "My work". */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class EmailTest {

    /**
     * Index 0 takes the customer's first row in list order; the returned activity is kept for
     * answering the file chooser and for reading which conversation shows.
     */
    @Test
    fun threadIsAnsweredThroughTheComposer() {
        // Lena's email conversation is the first of her two in the list (it changed last).
        val main = MyWork.open("Lena Fischer", index = 0)
        // The thread: emails, the agent's draft and the internal note.
        Device.waitFor(15) { "Licence count confirmed with Tom: 10." in ComposeScreen.texts() }
        // The first load gets 15 seconds instead of the default wait, and the sender and subject
        // are checked only after the internal note's text has been read.
        assertTrue(ComposeScreen.texts().containsAll(listOf("Anna Berg", "Re: Invoice 2026-118 is wrong")))

        // Anna's earlier draft, at the thread's end, discarded.
        ComposeScreen.tapBeside("Anna Berg", index = -1)
        ComposeScreen.tap("Discard")
        // An empty drafts collection shows the discard removed the stored record, not only its
        // view in the thread.
        Device.waitFor { MyWork.records("drafts").isEmpty() }

        // Reply to Lena's last email, with an attachment added, taken away and added again; saved as a draft.
        ComposeScreen.tapBeside("Lena Fischer", index = -1)
        ComposeScreen.tap("Reply")
        // The attachment icon appears only once the composer is open; typing before then would
        // find no editor web view.
        Device.waitFor { ComposeScreen.find("Add attachment button icon") != null }
        MyWork.typeEmail("<p>We are issuing a credit note.</p>")
        // Read permissions are granted before the chooser opens so the app can read the picked
        // document's name and size.
        shadowOf(main.application).grantPermissions(*FileInfoReader.readPermissions())
        val creditNote = HostDocuments.file("credit-note.pdf", "%PDF-1.4 credit note for invoice 2026-118")
        ComposeScreen.tapIcon("Add attachment button icon")
        HostDocuments.pick(main, creditNote)
        // The picked file must first exist as an emailFiles record; only then is its chip in the
        // composer waited for.
        Device.waitFor { MyWork.records("emailFiles").any { it.str("fileName") == "credit-note.pdf" } }
        Device.waitFor { ComposeScreen.find("credit-note.pdf") != null }
        ComposeScreen.tapBeside("credit-note.pdf")
        // Tapping beside the file name removes it, and the record must go too, so the second pick
        // of the same URI must create a fresh record.
        Device.waitFor { MyWork.records("emailFiles").none { it.str("fileName") == "credit-note.pdf" } }
        ComposeScreen.tapIcon("Add attachment button icon")
        HostDocuments.pick(main, creditNote)
        // Both conditions are needed after the re-add: the chip alone could be bound before the
        // record lands.
        Device.waitFor { ComposeScreen.find("credit-note.pdf") != null && MyWork.records("emailFiles").any { it.str("fileName") == "credit-note.pdf" } }
        ComposeScreen.tapBeside("Email to", last = true)
        ComposeScreen.tap("Save draft")
        // A size of exactly 1 holds only because the earlier draft was discarded above.
        Device.waitFor { MyWork.records("drafts").size == 1 }
        val draft = MyWork.records("drafts").last()
        // inReplyTo carries the message id of the customer's last email, which ties the draft to
        // that email.
        assertEquals("<inv-118-3@mail.example>", draft.str("inReplyTo"))
        assertEquals("<p>We are issuing a credit note.</p>", draft.obj("content")!!.str("content"))
        // Attachments come back as raw maps, so only their fileName fields are compared.
        assertEquals(listOf("credit-note.pdf"), draft.obj("content")!!.arr("attachments").map { (it as Map<*, *>)["fileName"] })

        // The draft, edited and sent: the email goes out with its attachment, in answer to Lena's, and the draft is gone.
        // It shows at the thread's end, from the sender's address.
        Device.waitFor { ComposeScreen.scrollTo(0); ComposeScreen.find("billing@acme.example") != null }
        // The wait above scrolls to the top again on every poll until the sender's address line is
        // bound.
        ComposeScreen.tapBeside("billing@acme.example", index = -1)
        ComposeScreen.tap("Edit")
        Device.waitFor { ComposeScreen.find("credit-note.pdf") != null }
        MyWork.typeEmail("<p>We are issuing a credit note for two licences.</p>")
        ComposeScreen.tapBeside("Email to")
        // Waiting on this draft's id, not on an empty list, ties the check to the draft that was
        // edited; sending is expected to delete it.
        Device.waitFor { MyWork.records("drafts").none { it.str("id") == draft.str("id") } }
        val sent = MyWork.records("messages").last()
        // The sent body is the edited text, so the edit replaced the draft's content before
        // sending.
        assertEquals("<p>We are issuing a credit note for two licences.</p>", sent.obj("content")!!.str("contentHtml"))
        assertEquals(listOf("lena.fischer@mail.example"), sent.obj("content")!!.arr("toAddresses"))
        assertEquals("<inv-118-3@mail.example>", sent.str("inReplyTo"))
        // The attachment added while drafting is carried over to the sent email.
        assertEquals(listOf("credit-note.pdf"), sent.obj("content")!!.arr("attachments").map { (it as Map<*, *>)["fileName"] })

        // Reply to all: Lena and the address she copied.
        ComposeScreen.reveal("Lena Fischer")
        ComposeScreen.tapBeside("Lena Fischer", index = -1)
        ComposeScreen.tap("Reply to all")
        MyWork.typeEmail("<p>Copying your accounts team.</p>")
        ComposeScreen.tapBeside("Email to")
        // The wait compares the newest message's body, because the previous send stays the last
        // message until this one is stored.
        Device.waitFor { MyWork.records("messages").last().obj("content")!!.str("contentHtml") == "<p>Copying your accounts team.</p>" }
        val all = MyWork.records("messages").last().obj("content")!!
        assertEquals(listOf("lena.fischer@mail.example"), all.arr("toAddresses"))
        // Reply to all puts the original sender in To and the address copied on the original email
        // in Cc.
        assertEquals(listOf("accounts@fischer-design.example"), all.arr("ccAddresses"))

        // Lena's email marked as unread again.
        ComposeScreen.reveal("Lena Fischer")
        ComposeScreen.tapBeside("Lena Fischer", index = -1)
        ComposeScreen.tap("Mark as unread")
        // first throws if no message has that id; the condition holds only once seenAt has been
        // cleared to null.
        Device.waitFor { MyWork.records("messages").first { it.str("id") == "msg-em-3" }["seenAt"] == null }

        // Lena writes again and Tom adds a note: both come in through the thread's live subscriptions.
        StandIn.current!!.state.change {
            // Added from outside the app, so it has to reach the open screen with no reload; its
            // inReplyTo is the sent email's emailMessageId, which places it in this thread.
            list("messages").add(obj(
                "id" to "msg-em-4", "conversationId" to "conv-email", "from" to "lena.fischer@mail.example", "to" to "billing@acme.example",
                "channel" to "EMAIL", "direction" to "INBOUND", "contentType" to "EMAIL", "content" to obj(
                    "toAddresses" to arrayListOf("billing@acme.example"), "ccAddresses" to ArrayList<Any?>(), "bccAddresses" to ArrayList<Any?>(),
                    "subject" to "Credit note received", "contentText" to null, "contentHtml" to "<p>Thank you, received.</p>", "attachments" to ArrayList<Any?>(),
                ),
                "createdAt" to Instant.now().toString(), "updatedAt" to Instant.now().toString(), "authorCustomerId" to "cust-lena",
                "messageAuthorType" to "CUSTOMER", "deliveredAt" to Instant.now().toString(), "seenAt" to null, "senderName" to "Lena Fischer",
                "emailMessageId" to "<inv-118-5@mail.example>", "inReplyTo" to sent.str("emailMessageId"), "references" to ArrayList<Any?>(),
            ))
            // The note is added in the same change, so both records arrive together.
            list("notes").add(obj(
                "id" to "note-em-2", "conversationId" to "conv-email", "agentId" to "agent-tom", "content" to "Credit note approved.",
                "createdAt" to Instant.now().toString(), "updatedAt" to Instant.now().toString(), "attachments" to ArrayList<Any?>(),
            ))
        }
        // reveal throws until the text can be reached, so runCatching turns it into a condition
        // that waitFor can retry.
        Device.waitFor { runCatching { ComposeScreen.reveal("Credit note approved.") }.isSuccess }
        Device.waitFor { runCatching { ComposeScreen.reveal("Credit note received") }.isSuccess }

        // Lena's email forwarded to her accounts team: the composer's setup takes the address, and the forward goes out
        // in a new email conversation with them, which opens.
        ComposeScreen.tapBeside("Lena Fischer", index = -1)
        ComposeScreen.tap("Forward")
        // The forward's recipient is set on a setup screen: leave the apply state, open To, type
        // the address with done, go back and save.
        ComposeScreen.tapIcon("Exit apply button")
        ComposeScreen.tap("To")
        ComposeScreen.type("accounts@fischer-design.example", index = -1, done = true)
        ComposeScreen.back()
        ComposeScreen.tap("Save")
        MyWork.typeEmail("<p>Please check this with Lena.</p>")
        ComposeScreen.tapBeside("Email to")
        // The newest message carries isForward only once the forward has been stored.
        Device.waitFor { MyWork.records("messages").last()["isForward"] == true }
        val forward = MyWork.records("messages").last()
        assertEquals(listOf("accounts@fischer-design.example"), forward.obj("content")!!.arr("toAddresses"))
        // The subject is the forwarded email's own subject with the prefix added, which shows that
        // the live inbound email was the one forwarded.
        assertEquals("Fwd: Credit note received", forward.obj("content")!!.str("subject"))
        val conversation = MyWork.records("conversations").first { it.str("id") == forward.str("conversationId") }
        // The forward gets its own EMAIL conversation, assigned to the signed-in agent, instead of
        // joining this one.
        assertEquals(listOf("EMAIL", "agent-anna"), listOf(conversation.str("channel"), conversation.str("agentId")))
        // The app must also navigate to that conversation; shownConversation reads the id from the
        // navigation arguments.
        Device.waitFor { MyWork.shownConversation(main) == conversation.str("id") && "Fwd: Credit note received" in ComposeScreen.texts() }
    }
}
