/*
 * Drives the main screen's conversation lists from sign-in onward. Each test signs in and waits
 * until the RecyclerView titles match what the StandIn state says they should be, then changes
 * that state and waits again. myWork recomputes the expected order from the state, so the
 * assertions follow every change. myWorkLoads counts list requests, so a test can tell an update
 * carried by events from a reload. Drawer reads the Compose navigation drawer through semantics
 * nodes, while titles, swipeDown and chooseInSheet act on Views as a finger would.
 */
package com.brarotro.conversations.app.conversations

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import standin.ConversationsArea
import standin.StandIn
import standin.State
import standin.obj
import standin.objs
import standin.str

/** The conversation lists (my work, the drawer's views, search) through the stand-in, from the launcher as an agent uses them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationListsTest {

    @Test
    fun myWorkShowsTheAgentsConversationsAndFollowsTheStandIn() {
        val main = signIn()
        val state = StandIn.current!!.state
        val list = main.findViewById<RecyclerView>(R.id.conversations)!!
        Device.waitFor(30) { titles(list) == myWork(state) }
        // The agent has eight open conversations, and the toolbar shows that count in parentheses.
        assertEquals(8, myWork(state).size)
        assertEquals("My work (8)", toolbarTitle(main))

        // A supervisor assigns a waiting conversation to the agent: it comes with the active-conversation events, no reload.
        val loads = myWorkLoads()
        state.change {
            // The last argument is the agent who makes the change, which here is not the signed-in
            // agent.
            ConversationsArea.update(this, require("conversations", "conv-unassigned"), obj("agentId" to "agent-anna"), require("agents", "agent-tom"))
        }
        Device.waitFor(30) { titles(list).firstOrNull() == "Omar Haddad" }
        // The reassigned conversation lands on top, and the whole list must match myWork's
        // latest-changed-first order.
        assertEquals(myWork(state), titles(list))
        assertEquals(loads, myWorkLoads())
        Device.waitFor(10) { toolbarTitle(main) == "My work (9)" }

        // A conversation closed where no event tells of it stays until the agent pulls the list down.
        state.change { require("conversations", "conv-fbpost")["status"] = "CLOSED" }
        // After a second the closed conversation still shows; that customer has two conversations,
        // so two rows bearing the name means neither has left.
        Device.idle(1000)
        assertEquals(2, titles(list).count { it == "Lena Fischer" })
        swipeDown(main.findViewById(R.id.swipeToRefresh)!!)
        Device.waitFor(30) { titles(list) == myWork(state) }
        // Pulling down makes exactly one more load and brings the list in line with the state.
        assertEquals(loads + 1, myWorkLoads())
    }

    @Test
    fun myWorkDropsConversationsTakenAwayOrClosedElsewhere() {
        val main = signIn()
        val state = StandIn.current!!.state
        val list = main.findViewById<RecyclerView>(R.id.conversations)!!
        Device.waitFor(30) { titles(list) == myWork(state) }
        val loads = myWorkLoads()

        // A supervisor takes one conversation away from the agent and closes another: both leave the list, no reload.
        state.change {
            val tom = require("agents", "agent-tom")
            // A null agentId unassigns the conversation and a CLOSED status closes the other; both
            // changes are made by the other agent in one change.
            ConversationsArea.update(this, require("conversations", "conv-facebook"), obj("agentId" to null), tom)
            ConversationsArea.update(this, require("conversations", "conv-livechat"), obj("status" to "CLOSED"), tom)
        }
        Device.waitFor(30) { titles(list) == myWork(state) }
        // The fixed list pins the six remaining rows in their order, not just equality with
        // myWork.
        assertEquals(listOf("Petra Kralj", "Ivan Petrov", "Lena Fischer", "Lena Fischer", "Handover of the Petrov case", "Omar Haddad"), titles(list))
        assertEquals(loads, myWorkLoads())
        Device.waitFor(10) { toolbarTitle(main) == "My work (6)" }
    }

    @Test
    fun drawerShowsTheViewsWithTheirCountsAndListsTheChosenOne() {
        val main = signIn()
        val list = main.findViewById<RecyclerView>(R.id.conversations)!!
        Device.waitFor(30) { titles(list).size == 8 }
        val drawer = Drawer(main, list)
        drawer.open()
        // The drawer's footer shows the app and SDK versions.
        assertTrue(drawer.shownTexts().toString(), drawer.shownTexts().any { it.startsWith("App version 2.8.0 (240) SDK version") })
        drawer.choose("Private views")
        drawer.choose("Queues")
        // Rows without a count map to null and are filtered out before the comparison.
        val counts = mapOf(
            "My work" to "8", "Unassigned" to "1", "All work" to "9", "My conversations" to "7", "Internal" to "1",
            "Callback" to "0", "Urgent and high" to "3", "Email inbox" to "1", "Default queue" to "0", "Sales" to "2", "Support" to "6",
        )
        // runCatching swallows the timeout, so the assertEquals that follows reports a readable
        // difference.
        runCatching { Device.waitFor(20) { drawer.rows().filterValues { it != null } == counts } }
        assertEquals(counts, drawer.rows().filterValues { it != null })

        drawer.choose("Unassigned")
        Device.waitFor(30) { titles(list) == listOf("Omar Haddad") }
        assertEquals("Unassigned (1)", toolbarTitle(main))

        drawer.open()
        drawer.choose("Sales")
        Device.waitFor(30) { titles(list).sorted() == listOf("Maja Horvat", "Petra Kralj") }

        drawer.open()
        drawer.choose("Email inbox")
        Device.waitFor(30) { titles(list) == listOf("Lena Fischer") }
        // Each chosen view loads through the filtered endpoint, so at least three such requests
        // must appear.
        assertTrue(StandIn.current!!.requests.count { "/ccaas/1/portal/conversations/filtered" in it } >= 3)
    }

    @Test
    fun searchFindsConversationsAndMessagesInTheChosenOrder() {
        val main = signIn()
        Device.waitFor(30) { titles(main.findViewById(R.id.conversations)!!).size == 8 }
        Device.tap(main.findViewById(R.id.search)!!)
        Device.type(main.findViewById(R.id.search)!!, "invoice")

        // The agent's conversations whose topic or customer matches, the one waiting longest for a reply first.
        Device.waitFor(30) { titles(searchList(main)) == listOf("Lena Fischer", "Petra Kralj") }
        assertTrue("Pending (oldest first)" in Device.texts(main))
        // The sorting control opens a bottom sheet, and choosing newest first reverses the two
        // results.
        Device.tap(main.findViewById(R.id.sortingClicker)!!)
        chooseInSheet("Pending (newest first)")
        Device.waitFor(30) { titles(searchList(main)) == listOf("Petra Kralj", "Lena Fischer") }
        assertTrue("Pending (newest first)" in Device.texts(main))

        // The messages tab: the messages that hold the text (an email's by its subject), newest first, with their conversation's customer.
        Device.tap(main.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
        // Three message hits belong to the same customer, so that name appears three times.
        Device.waitFor(30) { titles(searchList(main)) == listOf("Petra Kralj", "Lena Fischer", "Lena Fischer", "Lena Fischer") }
        assertTrue(Device.texts(main).toString(), "Please call me back about the invoice." in Device.texts(main))

        // A text that nothing holds: the empty state.
        Device.tap(main.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.view)
        Device.type(main.findViewById(R.id.search)!!, "no such thing")
        Device.waitFor(30) { "No conversations to show" in Device.texts(main) }
        assertEquals(emptyList<String>(), titles(searchList(main)))
        // The first search must have reached the message search with its term.
        assertTrue(StandIn.current!!.requests.any { "/ccaas/1/search/messages?searchTerm=invoice" in it })
    }

    /** The result list of the search tab that shows. */
    private fun searchList(main: Activity): RecyclerView {
        // The only child of ViewPager2 is its inner RecyclerView; the current page is the view
        // holder at currentItem, and it fails with a null error if that page is not bound.
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return page.findViewById(R.id.conversations)!!
    }

    /** Taps the row that shows [text] in the bottom sheet that is open. */
    private fun chooseInSheet(text: String) {
        // The latest dialog is taken as the open sheet and searched depth-first for a TextView
        // whose text matches exactly.
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val label = find(sheet) ?: error("No \"$text\" in the sheet")
        // The label itself may have no click listener, so the walk goes up through its parents to
        // the first one that has one; first() throws if none does.
        Device.tap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** The customer names (or topics) of the agent's conversations that are not closed, latest changed first. */
    private fun myWork(state: State): List<String> = synchronized(state) {
        state.list("conversations").objs().filter { it.str("agentId") == "agent-anna" && it.str("status") != "CLOSED" }
            .sortedByDescending { ConversationsArea.instant(it.str("updatedAt")) }
            .map { ConversationsArea.customerName(state, it) ?: it.str("topic")!! }
    }

    /**
     * Counts every My work list request since the session began, so callers compare before and
     * after.
     */
    private fun myWorkLoads() = StandIn.current!!.requests.count { "/ccaas/1/portal/mywork-conversations" in it }

    private fun signIn(): Activity {
        val main = Device.signIn(Device.startApp(), "anna.berg", "Anna-pass-1")
        // Under load the sign-in may take longer than the launcher's settling; the main screen follows.
        Device.waitFor(90) { main is MainActivity || shadowOf(main).peekNextStartedActivity() != null }
        return StartApp.follow(main)
    }

    /**
     * The toolbar title is taken as the first text Device.texts returns.
     */
    private fun toolbarTitle(main: Activity) = Device.texts(main).first()

    /** The titles of the list's rows, top to bottom (scrolling through it as a finger would). */
    private fun titles(list: RecyclerView): List<String> {
        // Rows off screen have no view holder. Each one is scrolled to and given time to lay out
        // before its title is read, so 8 rows of which 5 show lead to scrolls for positions 5 to
        // 7. Rows without a title view are skipped.
        val count = list.adapter?.itemCount ?: 0
        val titles = ArrayList<String>()
        for (position in 0 until count) {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position)
                Device.idle(100)
            }
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.conversationTitle)
                ?.let { titles += it.text.toString() }
        }
        // Scrolling back to the top leaves the list where later taps expect to find the first
        // rows.
        list.scrollToPosition(0)
        Device.idle(100)
        return titles
    }

    /** A finger pulling [layout] down from its top, and the spinner's animation played to its end. */
    private fun swipeDown(layout: ViewGroup) {
        // All events share this down time and the horizontal middle of the layout.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 10f)
        // Ten moves of 60 pixels take the finger from 10 to 610, a pull of 600 pixels.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + step * 60f)
        send(MotionEvent.ACTION_UP, 610f)
        Device.idle(1000)
        // Robolectric plays a view's animation without the view's own end callback, which a device's drawing gives and
        // which starts the refresh; the host gives it once the animation has run.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        // The end callback is only invoked once the animation has finished, since calling it
        // earlier would start the refresh too soon.
        check(spinner.animation == null) { "the spinner is still animating" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        Device.idle(200)
    }
}

/** The navigation drawer of the main screen, as the agent opens, reads and taps it (a Compose list, through its semantics). */
private class Drawer(private val main: Activity, list: RecyclerView) {
    /**
     * Walks up from the list to the first DrawerLayout ancestor, and throws if there is none.
     */
    private val layout = generateSequence(list.parent) { it.parent }.filterIsInstance<DrawerLayout>().first()

    /** Taps the toolbar's menu button; the drawer slides open over the frames a device draws. */
    fun open() {
        Device.tap(main.findViewById(R.id.hamburger)!!)
        // Thirty rounds of computeScroll with 50 ms idles advance the drawer's settling by about
        // 1.5 seconds of frames.
        repeat(30) {
            layout.computeScroll()
            Device.idle(50)
        }
        check(layout.isOpen) { "the drawer did not open" }
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // A level-by-level walk from the navigation_compose view finds the view that implements
        // ViewRootForTest; the walk stops when a level has no children.
        val root = main.findViewById<View>(R.id.navigation_compose)!!.let { view ->
            generateSequence(listOf(view)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<ViewRootForTest>().first()
        }
        // Measuring and laying out first keeps the semantics current. With merging on, a clickable
        // row's node carries its child texts, so one node gives both the title and the count.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts the drawer shows now (its footer's too). */
    fun shownTexts() = nodes().flatMap { it.texts() }

    /** Scrolls the drawer's list from its top to its end, calling [visit] at each step until it says done. */
    private fun scrollThrough(visit: () -> Boolean) {
        // The drawer's list is the node that offers ScrollToIndex, and it is looked up again after
        // every scroll because the nodes are rebuilt.
        fun list() = nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list().config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        Device.idle(50)
        var shown: List<List<String>>? = null
        while (!visit()) {
            val now = nodes().map { it.texts() }
            // When a scroll leaves the texts unchanged, the end has been reached, so the loop also
            // ends when visit never succeeds.
            if (now == shown) return
            shown = now
            // Each step scrolls 150 pixels down.
            list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 150f)
            Device.idle(50)
        }
    }

    /** The rows of views the drawer lists: each title with the count it shows. */
    fun rows(): Map<String, String?> {
        val rows = LinkedHashMap<String, String?>()
        scrollThrough {
            // Only clickable nodes with text count; the first text is the title and the second,
            // when there is one, is the count.
            nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it.texts() }
                .filter { it.isNotEmpty() }.forEach { rows.putIfAbsent(it[0], it.getOrNull(1)) }
            // Returning false makes the walk cover the whole list.
            false
        }
        return rows
    }

    /** Taps the view named [title]. */
    fun choose(title: String) {
        scrollThrough {
            // The first clickable node whose first text is the title is tapped, and returning true
            // stops the scrolling; a title that is never found leaves the walk to end at the
            // bottom without a tap.
            val row = nodes().firstOrNull { it.texts().firstOrNull() == title && it.config.getOrNull(SemanticsActions.OnClick) != null }
            row?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            row != null
        }
        // Gives the drawer and the chosen list time to react.
        Device.idle(500)
    }
}
