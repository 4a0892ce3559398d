package com.brarotro.conversations.app.socialemail

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTypography
import com.brarotro.conversations.app.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import standin.State
import standin.obj
import standin.str
import java.time.Instant

/** Job 20: a social conversation (a comment on the page's post), as the agent works it from "My work". */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class SocialTest {

    @Test
    fun commentIsAnsweredEditedAndTakenToADirectMessage() {
        // Lena commented two hours ago and Ivana answered her (a direct message can answer comments of the last week).
        val main = MyWork.open("Lena Fischer", index = 1) {
            commentsPostedTwoHoursAgo()
        }
        // The post, Lena's comment and the reply to it.
        Device.waitFor(15) { "I would like to know that too!" in Device.texts(main) }
        assertTrue(Device.texts(main).containsAll(listOf("Our winter sale starts today: 30% off all desk lamps!", "Is the red lamp also on sale?")))

        // The post's images open in the preview; the post's other comments in the related comments.
        val images = view<RecyclerView>(main, "postImages")
        Device.waitFor { images.childCount > 0 }
        Device.tap(images.getChildAt(0).findViewById<View>(main.resources.getIdentifier("postImage", "id", main.packageName))!!)
        assertTrue(main.supportFragmentManager.findFragmentByTag("imagePreview")!!.isVisible)
        (main.supportFragmentManager.findFragmentByTag("imagePreview") as DialogFragment).dismiss()
        Device.tap(MyWork.textView(main.window.decorView, "Show related comments")!!)
        Device.waitFor { "Do you deliver to Zadar?" in dialogTexts() }
        (main.supportFragmentManager.findFragmentByTag("RelatedCommentsDialogFragmentTag") as DialogFragment).dismiss()
        Device.idle()

        // Lena answers on the page: her reply comes in through the live child comments.
        StandIn.current!!.state.change {
            list("socialComments").add(obj(
                "id" to "cmt-lena-2", "conversationId" to null, "postId" to "post-winter-sale", "parentId" to "cmt-lena-1",
                "replyTo" to "cmt-lena-1", "externalId" to "fb-cmt-9004", "externalCreated" to Instant.now().toString(),
                "externalCreatedBy" to "Lena Fischer:fb-lena-9012", "created" to Instant.now().toString(), "createdBy" to "Lena Fischer:fb-lena-9012",
                "internal" to false, "inbound" to true, "message" to "Great, then I take two.", "attachments" to ArrayList<Any?>(), "channel" to "FACEBOOK",
            ))
        }
        Device.waitFor { commentShows(main, "Great, then I take two.") }

        // The agent answers on the page, then edits the answer.
        send(main, "@Lena Fischer Yes, it is!")
        Device.waitFor { MyWork.records("socialComments").any { it.str("message") == "@Lena Fischer Yes, it is!" } }
        val comment = MyWork.records("socialComments").last()
        assertEquals("cmt-lena-1", comment.str("replyTo"))
        assertEquals(false, comment["internal"])
        Device.waitFor { commentShows(main, "@Lena Fischer Yes, it is!") }
        Device.tap(buttonInRow(main, "@Lena Fischer Yes, it is!", "Edit"))
        send(main, "@Lena Fischer Yes, the red one too!")
        Device.waitFor { comment.str("message") == "@Lena Fischer Yes, the red one too!" }
        assertEquals("agent-anna", comment.str("updatedBy"))
        Device.waitFor { commentShows(main, "@Lena Fischer Yes, the red one too!") }

        // A direct message to Lena: confirmed, a new Messenger conversation opens for her.
        val conversations = MyWork.records("conversations").size
        Device.waitFor { commentShows(main, "Is the red lamp also on sale?") }
        Device.tap(buttonInRow(main, "Is the red lamp also on sale?", "Direct message"))
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        Device.tap(confirm.getButton(Dialog.BUTTON_POSITIVE))
        Device.waitFor { MyWork.records("conversations").size == conversations + 1 }
        Device.waitFor { MyWork.shownConversation(main) == MyWork.records("conversations").last().str("id") }
    }

    @Test
    fun directMessageOpensTheOpenMessengerConversation() {
        // Lena already writes with the page on Messenger: the direct message goes on in that conversation.
        val main = MyWork.open("Lena Fischer", index = 1) {
            require("socialComments", "cmt-lena-1").apply {
                this["externalCreated"] = Instant.now().minusSeconds(7200).toString()
                this["created"] = this["externalCreated"]
            }
            list("conversations").add(obj(
                "id" to "conv-lena-dm", "shortId" to "1090", "channel" to "FACEBOOK_MESSENGER", "status" to "OPEN", "priority" to "NORMAL",
                "topic" to "Lamp colours", "agentId" to "agent-anna", "queueId" to "queue-sales", "customerId" to "cust-lena", "direction" to "INBOUND",
                "tags" to ArrayList<Any?>(), "createdAt" to "2026-11-01T09:00:00Z", "updatedAt" to "2026-11-01T09:00:00Z", "assignedAt" to "2026-11-01T09:01:00Z",
            ))
            list("messages").add(obj(
                "id" to "msg-lena-dm-1", "conversationId" to "conv-lena-dm", "from" to "fb-lena-9012", "to" to "fb-page-acme",
                "channel" to "FACEBOOK_MESSENGER", "direction" to "INBOUND", "contentType" to "TEXT", "content" to obj("text" to "Which colours are there?"),
                "createdAt" to "2026-11-01T09:00:00Z", "updatedAt" to "2026-11-01T09:00:00Z", "authorCustomerId" to "cust-lena",
                "messageAuthorType" to "CUSTOMER", "deliveredAt" to "2026-11-01T09:00:01Z", "seenAt" to null,
            ))
        }
        Device.waitFor(15) { commentShows(main, "Is the red lamp also on sale?") }
        val conversations = MyWork.records("conversations").size
        Device.tap(buttonInRow(main, "Is the red lamp also on sale?", "Direct message"))
        Device.tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE))
        Device.waitFor { MyWork.shownConversation(main) == "conv-lena-dm" }
        assertEquals(conversations, MyWork.records("conversations").size)
    }

    @Test
    fun dateAndEventRowsShowInTheAppsFont() {
        // Lena's comment and Ivana's reply from two hours ago, and a callback between them that nobody answered.
        val main = MyWork.open("Lena Fischer", index = 1) {
            commentsPostedTwoHoursAgo()
            list("changeLogs").add(obj(
                "id" to "log-callback-1", "conversationId" to "conv-fbpost", "createdAt" to Instant.now().minusSeconds(7100).toString(),
                "eventType" to "CALLBACK_NO_RESPONSE", "actorId" to null, "actorType" to "SYSTEM", "actorValue" to null,
                "fromId" to null, "fromValue" to null, "toId" to null, "toValue" to null, "metadata" to null,
            ))
        }
        Device.waitFor(30) { "I would like to know that too!" in Device.texts(main) }

        val inter = BepoTypography.default.material.body1.fontFamily
        Device.waitFor { laidOutStyle(main, "The callback was not answered") != null }
        assertEquals(inter, laidOutStyle(main, "The callback was not answered")!!.fontFamily)
        Device.waitFor { (laidOutStyle(main, "Today") ?: laidOutStyle(main, "Yesterday")) != null }
        assertEquals(inter, (laidOutStyle(main, "Today") ?: laidOutStyle(main, "Yesterday"))!!.fontFamily)
    }

    /** Lena commented two hours ago and Ivana answered her. */
    private fun State.commentsPostedTwoHoursAgo() {
        for ((id, ago) in listOf("cmt-lena-1" to 7200L, "cmt-ivana-1" to 7000L)) {
            require("socialComments", id).apply {
                this["externalCreated"] = Instant.now().minusSeconds(ago).toString()
                this["created"] = this["externalCreated"]
            }
        }
    }

    /** Types [text] into the comment field that shows (the reply, or the note) and taps send. */
    private fun send(main: FragmentActivity, text: String) {
        Device.type(listOf("replyInput", "noteInput").map { view<EditText>(main, it) }.first { it.isShown }, text)
        Device.tap(view<View>(main, "chatInputSendButton"))
    }

    /** Whether the comments list shows [text], swiping through it as the user does. */
    private fun commentShows(main: FragmentActivity, text: String): Boolean {
        val list = view<RecyclerView>(main, "commentsList")
        for (position in (0 until (list.adapter?.itemCount ?: 0)).reversed()) {
            if (text in Device.texts(main)) return true
            list.scrollToPosition(position)
            Device.idle()
        }
        return text in Device.texts(main)
    }

    /** The text style that the chat list's Compose text [text] is laid out with, swiping through the list for it. */
    private fun laidOutStyle(main: FragmentActivity, text: String): androidx.compose.ui.text.TextStyle? {
        val list = view<RecyclerView>(main, "commentsList")
        for (position in (0 until (list.adapter?.itemCount ?: 0)).reversed() + listOf(-1)) {
            val style = Device.composeNodes(main).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                .firstNotNullOfOrNull { n -> ArrayList<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.firstOrNull()?.layoutInput?.style }
            if (style != null) return style
            if (position >= 0) { list.scrollToPosition(position); Device.idle() }
        }
        return null
    }

    /** The shown view named [name] (its id's name). */
    private inline fun <reified T : View> view(main: FragmentActivity, name: String): T =
        main.findViewById<T>(main.resources.getIdentifier(name, "id", main.packageName))!!

    /** The action button in the comment row that shows [text], once the row shows it. */
    private fun buttonInRow(main: FragmentActivity, text: String, button: String): View {
        fun find(): View? {
            var row: View = MyWork.textView(main.window.decorView, text) ?: return null
            while (MyWork.textView(row, button) == null) row = row.parent as? View ?: return null
            return MyWork.textView(row, button)
        }
        Device.waitFor(30) { find() != null }
        return find()!!
    }

    /** The texts of the dialog that shows. */
    private fun dialogTexts(): List<String> {
        val window = ShadowDialog.getLatestDialog()?.window ?: return emptyList()
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is android.widget.TextView && view.isShown) out += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return out
    }
}
