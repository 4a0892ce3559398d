/*
 * Acts on the conversation handling screens the way a user would. windows lists the activity's
 * shown root views by reading the platform's global window list, and view, byId, field and texts
 * search those roots topmost first. tap, touch, scrollTo and back send real touch and key events
 * to a window's root, so hit-testing decides which view gets them. Compose pages go through hub, a
 * ComposeScreen on the same activity. The companion's open signs in, opens one conversation's
 * chat, taps its edit button and waits for the handling destination; the other calls assume that
 * screen is reached.
 */
package com.brarotro.conversations.app.handling

import android.app.Activity
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.views.input.ClickableField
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
        // After the tap, a second of idle lets the page's views settle before callers search for
        // them.
        Device.waitFor { title in hub.texts() }
        hub.tap(title)
        Device.idle(1000)
        return this
    }

    /** The windows' root views that show (the activity's and its dialogs'), topmost first. */
    fun windows(): List<View> {
        // WindowManagerGlobal is not public API, so its instance and its private mViews list are
        // read by reflection; the list holds each window's root view in the order the windows were
        // added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun token(view: View) = (view.layoutParams as? WindowManager.LayoutParams)?.token
        val token = token(activity.window.decorView)
        // Only roots whose window token equals the activity decor view's are kept, and reversing
        // puts the newest window, the topmost, first.
        return views.filterIsInstance<View>().filter { it.isShown && token(it) == token }.reversed()
    }

    /** The shown view with exactly [text], in the topmost window that has one (or the first clickable one around it). */
    fun view(text: String, clickable: Boolean = false): View? {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            // The search is depth-first in child order and needs an exact text match, so a view
            // showing "Sales team" is not found for "Sales".
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var found = windows().firstNotNullOfOrNull { find(it) } ?: return null
        // With clickable set, the search climbs parents until one is clickable, and it returns
        // null once the parent is no longer a View.
        if (clickable) while (!found.isClickable) found = found.parent as? View ?: return null
        return found
    }

    /** The view [id] of the topmost window that shows one (waits until one shows). */
    fun <T : View> byId(id: Int): T {
        // Hidden matches are skipped, so a view kept in the layout but not shown never counts;
        // find runs again after the wait because the wait only tests.
        fun find() = windows().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { view -> view.isShown } }
        Device.waitFor { find() != null }
        return find()!!
    }

    /** Waits until [text] shows, then taps the middle of it (what lies on top there gets the touch). */
    fun tap(text: String) {
        Device.waitFor { view(text) != null }
        // The view is looked up again after the wait; touch then hits the middle of the view, so a
        // view drawn on top at that point gets the tap.
        touch(view(text)!!)
    }

    /** Swipes [list] up until [text] shows in it (as a finger scrolls a list), at most [swipes] times. */
    fun scrollTo(list: View, text: String, swipes: Int = 10) {
        repeat(swipes) {
            // The check searches all windows, not only the list, so a text already shown anywhere
            // ends the scrolling.
            if (view(text) != null) return
            // Window coordinates are the ones the root view's dispatchTouchEvent expects.
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val x = at[0] + list.width / 2f
            val from = at[1] + list.height * 0.8f
            // The drag runs from 80% to 20% of the list's height: for a list at y 100 that is 500
            // px tall, it moves from 600 to 200.
            val to = at[1] + list.height * 0.2f
            val time = SystemClock.uptimeMillis()
            val steps = 10
            for (step in 0..steps + 1) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                // Step 0 is DOWN at from, steps 1 to 10 are MOVEs of a tenth of the distance each,
                // and step 11 is UP, which minOf clamps to the last position.
                val y = from + (to - from) * minOf(step, steps) / steps
                // Slowly, so that the list stops where the finger lifts (no fling).
                val event = MotionEvent.obtain(time, time + step * 100L, action, x, y, 0)
                list.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            // Half a second of idle lets the scroll settle before the next check.
            Device.idle(500)
        }
    }

    /** A finger's tap on the middle of [view], given to its window as a device's touch screen would. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN and UP fall at the same point 50 ms apart, short enough to be a tap rather than
            // a long press.
            val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        Device.idle(500)
    }

    /** The shown clickable field (a form field, summary, topic) whose label is [hint]. */
    fun field(hint: String): ClickableField {
        fun find(view: View): ClickableField? = when {
            // Fields are matched by their hint text, not by id, so several ClickableFields on one
            // page can be told apart.
            view is ClickableField && view.isShown && view.hint?.toString() == hint -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        Device.waitFor { windows().any { find(it) != null } }
        // After the wait, firstNotNullOf takes the match from the topmost window that has one.
        return windows().firstNotNullOf { find(it) }
    }

    /** The device's back button, pressed and released on the topmost window. */
    fun back() {
        // first() throws when no window shows; the key goes to the topmost root, so an open dialog
        // gets the press before the activity.
        val window = windows().first()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        Device.idle(500)
    }

    /** The texts that the windows show, topmost window first. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            // Empty texts are skipped; the order is depth-first within each window, topmost window
            // first.
            if (view is TextView && view.isShown && view.text.isNotEmpty()) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        windows().forEach { walk(it) }
        return out
    }

    /**
     * A longer wait than the default, for texts that need a reload before they show.
     */
    fun waitForText(text: String) = Device.waitFor(15) { text in texts() }

    /** The conversation id of the screen that shows now, and the screen's name. */
    fun shown(): Pair<String?, String?> {
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        val entry = nav.currentBackStackEntry!!
        // The screen's name is the resource entry name of the destination id, the same names the
        // tests compare, such as conversationHandlingFragment.
        return entry.arguments?.getString("conversationId") to activity.resources.getResourceEntryName(entry.destination.id)
    }

    companion object {
        /** The stand-in's conversation record [id]. */
        fun conversation(id: String): Obj = StandIn.current!!.state.find("conversations", id)!!

        /** Signs in as Anna, opens the conversation [id] and taps its title; the handling screen shows. */
        fun open(id: String): Handling {
            var shown = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
            // The same sign-in loop as the create tests: up to five follow rounds until
            // MainActivity shows, or the cast fails.
            repeat(5) { if (shown !is MainActivity) shown = StartApp.follow(shown) }
            val main = shown as FragmentActivity
            val record = conversation(id)
            val nav = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
            // The chat is opened by navigating directly rather than through the list; the channel
            // argument comes from the record, and valueOf throws when the stored string is not a
            // ConversationChannel constant.
            nav.navigate(
                R.id.goToConversationChatDeeplink,
                ConversationChatFragmentArgs(id, null, ConversationChannel.valueOf(record["channel"].toString())).toBundle()
            )
            val handling = Handling(main)
            // The longer wait covers loading the chat before its edit button shows; the button is
            // tapped with a real touch, as a user would tap it.
            Device.waitFor(30) { main.findViewById<View>(R.id.conversationEditButton)?.isShown == true }
            handling.touch(main.findViewById(R.id.conversationEditButton)!!)
            Device.waitFor { handling.shown().second == "conversationHandlingFragment" }
            return handling
        }
    }
}
