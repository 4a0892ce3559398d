/*
 * Helpers that reach a conversation through the UI and inspect the app from outside. open signs in
 * and taps a list row, records reads StandIn.current's state, and typeEmail feeds the email editor
 * directly. textView is the shared search for a shown TextView by exact text, and the tests' own
 * helpers use it too. views and webViews walk the view tree of every window, dialogs included, to
 * find the editor.
 */
package com.brarotro.conversations.app.socialemail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import standin.Obj
import standin.State
import standin.StandIn
import standin.objs

/** The agent's way into a conversation: signed in as Anna, the conversation tapped in the "My work" list. */
object MyWork {

    /**
     * Signs in from the launcher and opens the [index]th conversation (in the list's order) of the customer [name],
     * swiping down the list to it; returns the main screen. [platform] changes the stand-in's state before the list
     * shows, as the platform's own events would have.
     */
    fun open(name: String, index: Int = 0, platform: State.() -> Unit = {}): FragmentActivity {
        val login = Device.startApp()
        // The platform changes are applied before sign-in, so the first load of the list already
        // holds them.
        StandIn.current!!.state.change(platform)
        var shown = Device.signIn(login, "anna.berg", "Anna-pass-1")
        // Up to three screens between login and the main screen are followed; if MainActivity is
        // still not reached, the cast below fails.
        repeat(3) { if (shown !is MainActivity) shown = StartApp.follow(shown) }
        val main = shown as FragmentActivity
        val list = main.findViewById<RecyclerView>(R.id.conversations)!!
        Device.waitFor(15) { (list.adapter?.itemCount ?: 0) > 0 }
        var rows = emptyList<View>()
        // rows is rebuilt from the attached children after each scroll, not accumulated, so the
        // wanted rows must be bound at the same time; the loop stops once index fits, so index 1
        // needs two matching rows on screen together.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            Device.idle()
            rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { textView(it, name) != null }
            if (rows.size > index) break
        }
        // The error lists the screen's texts to show what was there instead.
        Device.tap(rows.getOrNull(index) ?: error("No conversation $index of $name in ${Device.texts(main)}"))
        return main
    }

    /** The id of the conversation whose screen shows. */
    fun shownConversation(main: FragmentActivity): String? =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
            .currentBackStackEntry?.arguments?.getString("conversationId")

    /** The shown text view with exactly [text]. */
    fun textView(view: View, text: String): TextView? = when {
        // Only shown views match, and the first match in depth-first child order wins.
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The stand-in's records of [collection]. */
    fun records(collection: String): List<Obj> = StandIn.current!!.state.list(collection).objs()

    /**
     * Writes [html] in the email composer's editor as the user types it: the editor runs in a web view, whose page
     * hands every change of its content to the app's JavaScript interface.
     */
    fun typeEmail(html: String) {
        // Every WebView in every window is checked for the JavaScript interface object registered
        // under this name.
        val editor = webViews(views()).firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface("FROALA_JS_INTERFACE") }
            ?: error("No email editor shows")
        // Called by reflection with the HTML, as the page's script would call it on each change;
        // Device.idle lets the app act on it.
        editor.javaClass.getMethod("onContentChanged", String::class.java).invoke(editor, html)
        Device.idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun views(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads the private list of root views held by the WindowManagerGlobal instance; toList
        // copies it, so windows that open or close later do not change the list being walked.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /**
     * Recurses depth-first and returns WebViews in tree order; the children of a WebView are not
     * searched.
     */
    private fun webViews(views: List<View>): List<WebView> = views.flatMap { view ->
        when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> webViews((0 until view.childCount).map { view.getChildAt(it) })
            else -> emptyList()
        }
    }
}
