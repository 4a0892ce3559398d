/*
 * Finds and operates Compose UI in every shown window by reading the semantics trees of their
 * Compose roots. rootViews reads the window manager's view list by reflection, composeRoots finds
 * the Compose roots under each view, and nodes lays each root out before walking its tree. Lookups
 * (find, texts) and actions (tap, tapIcon, tapBeside, scrollTo, type) all start from nodes, so
 * they see only laid-out nodes with nonzero size. Each action calls the node's semantics action
 * directly and then lets the device go idle, so the next lookup sees the updated screen.
 */
package com.brarotro.conversations.app.socialemail

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.brarotro.conversations.app.Device

/**
 * What a user sees and touches of the app's Compose screens, in every window that shows (the activity, and
 * the dialogs and bottom sheets that Compose opens in windows of their own): the nodes of their semantics
 * trees, as the accessibility services read them.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object ComposeScreen {

    /** The semantics nodes that show now (laid out on the screen), in every window. */
    fun nodes(): List<SemanticsNode> = rootViews().flatMap { composeRoots(it) }.flatMap { root ->
        // As a frame does: the lazy lists compose the items that fit when they are measured.
        root.measureAndLayoutForTest()
        // generateSequence walks the unmerged tree level by level, from the root to the first
        // level with no children, so parents come before their children and the root is included.
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
    }.filter { it.boundsInWindow.width > 0 && it.boundsInWindow.height > 0 }

    /** A node's own texts: its text, its edit field's text and its content description. */
    fun texts(node: SemanticsNode): List<String> = with(node.config) {
        // The Text property can hold several strings, EditableText at most one, and
        // ContentDescription a list; missing ones add nothing.
        getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text) +
            getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Every text that shows. */
    fun texts(): List<String> = nodes().flatMap { texts(it) }

    /** The node that shows [text] (or holds it in its subtree, for a row whose text is a child's). */
    fun find(text: String, exact: Boolean = true): SemanticsNode? = nodes().firstOrNull { node ->
        texts(node).any { if (exact) it == text else it.contains(text) }
    }

    /** Taps the first node that shows [text], or the nearest of its ancestors that can be tapped. */
    fun tap(text: String, exact: Boolean = true) {
        // The first match in tree order is used, so a parent showing the text comes before its
        // children.
        var node: SemanticsNode? = find(text, exact) ?: error("No node shows \"$text\"; showing: ${texts()}")
        // The walk goes up through parents until it finds a node with OnClick; it ends at null if
        // none has one, and checkNotNull then fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "Nothing tappable shows \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        Device.idle()
    }

    /** Taps the [index]th node (in tree order) described by [description] (an icon button). */
    fun tapIcon(description: String, index: Int = 0) {
        // Only nodes whose content descriptions include the exact string count, and index picks
        // among them in tree order.
        var node: SemanticsNode? = nodes().filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .getOrNull(index) ?: error("No icon \"$description\"; showing: ${texts()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "Icon \"$description\" cannot be tapped" }.config[SemanticsActions.OnClick].action!!.invoke()
        Device.idle()
    }

    /**
     * Taps a button on the same row as the [index]th node (from the top) that shows [text], right of it: the nearest one, or
     * the row's last one ([last]), as the icon buttons at a row's end.
     */
    fun tapBeside(text: String, index: Int = 0, last: Boolean = false) {
        // Counted from the top of the screen; a negative index counts from its bottom.
        val labels = nodes().filter { text in texts(it) }.sortedBy { it.boundsInWindow.top }
        // For example, with three labels an index of -1 gives 3 + -1 = 2, the lowest one on
        // screen.
        val label = labels.getOrNull(if (index < 0) labels.size + index else index) ?: error("No node shows \"$text\"; showing: ${texts()}")
        val row = label.boundsInWindow
        // A button qualifies when it starts at or right of the label's right edge and overlaps the
        // label's vertical range, meaning it is on the same row.
        val buttons = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left >= row.right }
            .filter { it.boundsInWindow.top < row.bottom && it.boundsInWindow.bottom > row.top }
        // The leftmost qualifying button is the nearest to the label, and the rightmost is the
        // last one on the row.
        val button = (if (last) buttons.maxByOrNull { it.boundsInWindow.left } else buttons.minByOrNull { it.boundsInWindow.left })
            ?: error("No button beside \"$text\" at $row: " + nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it.boundsInWindow })
        button.config[SemanticsActions.OnClick].action!!.invoke()
        Device.idle()
    }

    /** Scrolls the list that shows to its item [index] (0: the first; a reversed list shows it at the bottom), as a swipe does. */
    fun scrollTo(index: Int) {
        // The first node with ScrollToIndex is taken as the list, so a screen showing two lists
        // scrolls the first one in tree order.
        val list = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } ?: error("No list shows")
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        Device.idle()
    }

    /** Presses the device's back key in the dialog on top (Compose opens its screens' dialogs in windows of their own). */
    fun back() {
        // The back press goes to the latest dialog through ShadowDialog and fails when none
        // exists.
        checkNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()) { "No dialog shows" }.onBackPressed()
        Device.idle()
    }

    /** Swipes the list that shows item by item, from its first, until [text] shows. */
    fun reveal(text: String) {
        // At most 50 items are tried; the text is checked before each scroll, so text already
        // showing needs none.
        for (index in 0 until 50) {
            if (find(text) != null) return
            // A failed scroll, such as an index past the end or no list showing, ends the search
            // early.
            if (runCatching { scrollTo(index) }.isFailure) break
        }
        error("\"$text\" does not show; showing: ${texts()}")
    }

    /**
     * Types [text] into the [index]th edit field that shows (from the last if negative; replacing what it holds), as the keyboard does; with
     * [done], then presses the keyboard's action key (Done).
     */
    fun type(text: String, index: Int = 0, done: Boolean = false) {
        // Editable nodes are those with SetText; for example, an index of -1 picks the last one.
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.let { it.getOrNull(if (index < 0) it.size + index else index) }
            ?: error("No edit field $index; showing: ${texts()}")
        // SetText replaces the field's whole content, not adding to it.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Device.idle()
        if (done) {
            // The node must have OnImeAction when done is true, or the !! throws.
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
            Device.idle()
        }
    }

    /** The views at the root of each window that shows (the activity's, dialogs', popups'). */
    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        // WindowManagerGlobal holds the root view of every window that is added, including dialogs
        // and popups, so reading it reaches windows outside the activity.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // The list is copied before filtering, so windows added while the filter runs do not
        // change it.
        return views.toList().filter { it.isShown }
    }

    /**
     * Search stops at a Compose root and does not look inside it; other view groups are searched
     * only while shown.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
