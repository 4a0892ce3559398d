/*
 * Wraps one activity that shows a conversation's chat, with the steps a test needs: find views by
 * resource name, type and send, read the web page, tap in dialogs and alerts, open a conversation
 * from the My work list, and go back. Most steps end with Device.idle or settle, so the next step
 * sees the screen after the app has handled the tap. The companion reads the platform state from
 * StandIn.current and opens a conversation directly through navigation after sign-in. It also
 * provides the recursive view searches, find and all, that the steps and the tests share.
 */
package com.brarotro.conversations.app.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.HostWebView
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.app.ui.MainActivity
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import standin.ConversationsArea
import standin.Obj
import standin.StandIn
import standin.State
import standin.objs
import standin.str

/** A conversation's chat screen as the user sees it: its web chat page and its input. */
class Chat(val activity: Activity) {

    /**
     * The name is resolved as an id resource in the app's package at run time; if no view matches,
     * the check fails with "No <name> on the screen".
     */
    fun view(name: String): View = checkNotNull(activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))) { "No $name on the screen" }

    /** The reply field (or the note field in note mode). */
    fun type(text: String, field: String = "replyInput") = Device.type(view(field), text)

    /** The text in the reply field. */
    fun text(field: String = "replyInput") = (view(field) as TextView).text.toString()

    /** Taps the send button and lets its tap through (the button passes taps on after a second) and the send finish. */
    fun send() {
        Device.tap(view("chatInputSendButton"))
        settle()
    }

    /** Runs the app for [seconds] of real time, for work that waits on the network and timers. */
    fun settle(seconds: Int = 4) = repeat(seconds * 10) { Device.idle(100); Thread.sleep(60) }

    /** The texts of the chat's web page (the portal's mobile page as the device's web view shows it). */
    fun pageText(): String {
        // Uses the first WebView found under the window's decor view; the cast fails the test if
        // there is none.
        val web = find(activity.window.decorView) { it is WebView } as WebView
        // The page is read from the HostWebView shadow, and the result is empty when no page has
        // loaded.
        return Shadow.extract<HostWebView>(web).page?.asNormalizedText().orEmpty()
    }

    fun texts() = Device.texts(activity)

    /** Taps the element showing [text] in the dialog fragment [tag] (a row takes the tap for its texts). */
    fun tapInDialog(tag: String, text: String) {
        // Waits for the text first, because the dialog fragment may not be showing yet.
        Device.waitFor(15) { dialogText(tag, text) != null }
        var target: View = dialogText(tag, text)!!
        // Walks up from the text to the nearest ancestor that has a click listener, so a tap on a
        // row's label reaches the row. If no ancestor has one, the top view is clicked.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        Device.idle()
    }

    /** The content of the dialog fragment [tag], once it shows. */
    fun dialog(tag: String): View {
        // Waits until the fragment's view is shown. The second lookup then casts without a safe
        // call, so a fragment that never showed fails there.
        Device.waitFor(15) { ((activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.isShown == true }
        return ((activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun dialogText(tag: String, text: String): View? {
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        // Returns null while the fragment or its dialog is absent, which keeps the caller's
        // waitFor polling; the search covers the whole dialog window.
        val root = dialog?.dialog?.window?.decorView ?: return null
        return find(root) { it is TextView && it.isShown && it.text.toString() == text }
    }

    /** Taps the [which] button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog that shows last. */
    fun tapAlertButton(which: Int) {
        Device.waitFor(15) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        (dialog as? android.app.AlertDialog)?.getButton(which)?.performClick()
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        Device.idle()
    }

    /** Taps the row of the conversation [id] in My work (the list that shows) and waits for its chat to load. */
    fun openFromMyWork(id: String) {
        val record = state.require("conversations", id)
        // The row is matched by the customer's name from ConversationsArea, or by the
        // conversation's topic when there is no name.
        val title = ConversationsArea.customerName(state, record) ?: record.str("topic")
        val list = activity.findViewById<RecyclerView>(R.id.conversations)!!
        Device.waitFor(30) { row(list, title) != null }
        row(list, title)!!.performClick()
        // The chat input being shown is taken as the sign that the chat has loaded.
        Device.waitFor(30) { activity.findViewById<View>(R.id.chatInputView)?.isShown == true }
        settle(1)
    }

    /** The list's row whose title is [title] (scrolling to it as a finger would). */
    private fun row(list: RecyclerView, title: String?): View? {
        // Only rows near the visible part of the list have view holders, so each position without
        // one is scrolled to and idled once before it is read. A position that is still unbound is
        // skipped, and an empty list or one with no adapter returns null.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position)
                Device.idle(100)
            }
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.conversationTitle)?.text?.toString() == title) return row
        }
        return null
    }

    /** The device's back button. */
    fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Device.idle()
    }

    companion object {
        /**
         * Read on every access, so it follows StandIn.current; it fails if no StandIn is current.
         */
        val state get() = StandIn.current!!.state

        /** The stand-in's messages of [conversationId], oldest first. */
        fun messages(conversationId: String): List<Obj> = state.list("messages").objs().filter { it.str("conversationId") == conversationId }

        /**
         * Signs in as Anna and opens the conversation [id] as a tap on its My work row does (the chat destination with
         * the row's arguments); returns once the chat has loaded.
         */
        fun open(id: String, platform: State.() -> Unit = {}): Chat {
            var shown = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
            // Follows up to five screens to MainActivity, in the same way as the other tests; the
            // cast below fails if sign-in never reaches it.
            repeat(5) { if (shown !is MainActivity) shown = StartApp.follow(shown) }
            // The optional platform change runs after sign-in and before the conversation record
            // is read, so it can change what the chat opens with.
            state.change(platform)
            val main = shown as FragmentActivity
            val record = state.require("conversations", id)
            val nav = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
            // The arguments are built from the conversation record. Channel, status and priority
            // go through valueOf, so a record that lacks one, or holds a value outside its enum,
            // throws here.
            nav.navigate(
                R.id.goToConversationChatDeeplink,
                ConversationChatFragmentArgs(
                    conversationId = id,
                    customerName = state.find("customers", record.str("customerId"))?.str("displayName"),
                    conversationChannel = ConversationChannel.valueOf(record.str("channel")!!),
                    conversationStatus = ConversationStatus.valueOf(record.str("status")!!),
                    conversationPriority = Priority.valueOf(record.str("priority")!!),
                    assignedAgentId = record.str("agentId"),
                ).toBundle()
            )
            val chat = Chat(main)
            Device.waitFor(30) { main.findViewById<View>(R.id.chatInputView)?.isShown == true }
            chat.settle(1)
            return chat
        }

        /**
         * Depth-first, parent before children, collecting every match including the starting view
         * itself.
         */
        fun all(view: View, test: (View) -> Boolean): List<View> =
            (if (test(view)) listOf(view) else emptyList()) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), test) } else emptyList()

        /**
         * Uses the same order as all but stops at the first match, and returns null when nothing
         * matches.
         */
        fun find(view: View, test: (View) -> Boolean): View? = when {
            test(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
            else -> null
        }
    }
}
