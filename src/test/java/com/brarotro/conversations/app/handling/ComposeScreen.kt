/*
 * Reads and taps Compose content in an activity's window by walking the view tree for shown
 * Compose roots. For each root it forces a layout pass and collects the merged semantics nodes.
 * texts flattens those nodes' Text values, and tap invokes the OnClick action of the first node
 * that shows the text and is clickable, then idles.
 */
package com.brarotro.conversations.app.handling

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.brarotro.conversations.app.Device

/** What a user sees and taps of the Compose screens in [activity]'s window (through their semantics). */
class ComposeScreen(private val activity: Activity) {

    private fun roots(view: View = activity.window.decorView): List<ViewRootForTest> = when {
        // A shown root is taken whole and its children are not searched further; a hidden one
        // falls through to the ViewGroup branch, and its children are still searched.
        view is ViewRootForTest && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The semantics of what the screens show now. A device lays out and draws a Compose view at its next frame
     * after a change; the host draws nothing, so the pending measure and layout are run here as that frame.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> = roots().flatMap {
        // Pending snapshot changes are published first so that recomposition gets scheduled; the
        // idle lets it run, and only then is layout measured, so the semantics match the newest
        // state.
        Snapshot.sendApplyNotifications()
        Device.idle(100)
        it.measureAndLayoutForTest()
        // With merging on, the text of a button's child counts as the button's own, which lets tap
        // find a clickable node by its label.
        it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts shown. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Taps the clickable element that shows [text]. */
    fun tap(text: String) {
        // Only a node that shows the text and has an OnClick action qualifies; when none does, the
        // error lists every text shown.
        val node = nodes().firstOrNull { node -> text in node.texts() && node.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("No clickable \"$text\" among ${texts()}")
        // The action is nullable in the semantics API, hence the !!.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Device.idle()
    }
}
