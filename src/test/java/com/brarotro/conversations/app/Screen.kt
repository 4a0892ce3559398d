/*
 * Finds screen elements by the text they show and acts on them as a finger would. Compose elements
 * come from Device.composeNodes and match on shown or editable text. The walk then climbs parents
 * to the node that carries the needed action. Classic views are searched depth-first, and the walk
 * climbs to a view with a click listener. Every action ends with Device.idle, so the caller sees
 * the screen after the app has reacted.
 */
package com.brarotro.conversations.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * What a user does with the form fields of a screen, beside [Device]'s taps: opening a Compose field's drop-down
 * menu, typing into a Compose field found by its label, tapping a view by its text in any window.
 */
object Screen {

    /** The element of [activity]'s windows that shows [text] (text or label), the topmost one. */
    fun find(activity: Activity, text: String): SemanticsNode? = Device.composeNodes(activity).lastOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text
    }

    /** Opens the drop-down menu of the field labelled [label] (the box around the field takes that tap). */
    fun openMenu(activity: Activity, label: String) {
        var node = find(activity, label) ?: error("No \"$label\" in ${Device.composeTexts(activity)}")
        // The label's own node seldom takes the tap, so this climbs to the first ancestor with a
        // click action; parent!! throws when the root is reached without one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Keeps climbing while the parent is clickable too, so the outermost of a chain of
        // clickable nodes gets the tap: label text inside a clickable field inside a clickable box
        // ends on the box.
        while (node.parent?.config?.getOrNull(SemanticsActions.OnClick) != null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Device.idle()
    }

    /** Types [text] into the text field labelled [label]. */
    fun type(activity: Activity, label: String, text: String) {
        var node: SemanticsNode? = find(activity, label) ?: error("No \"$label\" in ${Device.composeTexts(activity)}")
        // Climbs from the label to the nearest node that accepts SetText; node ends null when no
        // ancestor does, and the check below turns that into an error.
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        checkNotNull(node) { "\"$label\" is no text field" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Device.idle()
    }

    /** The shown view of [root]'s window that shows exactly [text]. */
    fun view(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        // Depth-first in child order, first match wins; only the matching TextView must be shown,
        // so a ViewGroup is searched whatever its visibility.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view of [root]'s window that shows [text] (or the nearest of its ancestors that takes a tap). */
    fun tapView(root: View, text: String) {
        var view: View? = view(root, text) ?: error("No \"$text\" in ${root.javaClass.simpleName}")
        // From the matched text up through parents to the first view with a click listener; it
        // ends null at the root, which the check reports.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "\"$text\" takes no tap" }.performClick()
        Device.idle()
    }
}
