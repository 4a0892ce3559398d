package com.brarotro.conversations.app.handling

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import standin.Obj
import standin.StandIn

/** The handling screens of a conversation as the agent reaches them: signed in, the conversation open, its title tapped. */
class Handling(val activity: FragmentActivity) {

    val hub = ComposeScreen(activity)

    /** Taps the page [title] of the handling screen. */
    fun page(title: String): Handling {
        Device.waitFor { title in hub.texts() }
        hub.tap(title)
        Device.idle(1000)
        return this
    }

    /** The shown view with exactly [text] (or the first clickable one around it). */
    fun view(text: String, clickable: Boolean = false): View? {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var found = find(activity.window.decorView) ?: return null
        if (clickable) while (!found.isClickable) found = found.parent as? View ?: return null
        return found
    }

    /** Waits until [text] shows, then taps it. */
    fun tap(text: String) {
        Device.waitFor { view(text) != null }
        Device.tap(view(text, clickable = true)!!)
        Device.idle(500)
    }

    fun texts(): List<String> = Device.texts(activity)

    /** The conversation id of the screen that shows now, and the screen's name. */
    fun shown(): Pair<String?, String?> {
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        val entry = nav.currentBackStackEntry!!
        return entry.arguments?.getString("conversationId") to activity.resources.getResourceEntryName(entry.destination.id)
    }

    fun waitForText(text: String) = Device.waitFor(15) { text in texts() }

    companion object {
        /** The stand-in's conversation record [id]. */
        fun conversation(id: String): Obj = StandIn.current!!.state.find("conversations", id)!!

        /** Signs in as Anna, opens the conversation [id] and taps its title; the handling screen shows. */
        fun open(id: String): Handling {
            var shown = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
            repeat(5) { if (shown !is MainActivity) shown = StartApp.follow(shown) }
            val main = shown as FragmentActivity
            val record = conversation(id)
            val nav = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
            nav.navigate(
                R.id.goToConversationChatDeeplink,
                ConversationChatFragmentArgs(id, null, ConversationChannel.valueOf(record["channel"].toString())).toBundle()
            )
            Device.waitFor { main.findViewById<View>(R.id.conversationEditButton)?.isShown == true }
            Device.tap(main.findViewById<View>(R.id.conversationEditButton)!!)
            return Handling(main)
        }
    }
}
