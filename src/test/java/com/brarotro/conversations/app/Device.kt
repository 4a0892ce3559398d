/*
 * Every helper acts like a user and then runs the main looper through idle(), so work the action
 * posted has run by the time it returns. Launching and following screens go through StartApp, and
 * system-side effects such as the lock screen, permission results and started intents go through
 * Robolectric shadows. Classic views are found by walking the view tree, and Compose elements by
 * reading the semantics nodes of every window's root. A failed lookup fails the test with an error
 * rather than returning nothing.
 */
package com.brarotro.conversations.app

import android.app.Activity
import android.app.KeyguardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import java.time.Duration

/**
 * What a user does on the device, for the tests that run a job from the launcher: start the app against the
 * stand-in of the platform's servers, type into fields, tap, and sign in from the login screen.
 */
object Device {

    /**
     * Starts a fresh stand-in and the app from its launcher entry; returns the activity that shows. With
     * [secureLockScreen] the device has a secure lock screen (the app lets only such a device remember credentials).
     */
    fun startApp(secureLockScreen: Boolean = false): Activity {
        StartApp.prepareHost()
        // Host setup, StandIn.start() and the keyguard flag all come before launch, so the app
        // sees them from its first start.
        StandIn.start()
        if (secureLockScreen) {
            val keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)!!
            shadowOf(keyguard).setIsKeyguardSecure(true)
        }
        return StartApp.launch()
    }

    /** Types [text] into the edit field of [field] (the field itself or the first one inside it). */
    fun type(field: View, text: String) {
        // Throws NullPointerException when [field] holds no EditText. setText skips the keyboard,
        // but the field's text watchers still fire.
        editText(field)!!.setText(text)
        idle()
    }

    /** Taps [view] (a button inside it, if it wraps one). */
    fun tap(view: View) {
        (button(view) ?: view).performClick()
        // A Button inside [view] gets the click, since clicking a wrapper would not reach the
        // button's listener; the idle then runs what the click posted.
        idle()
    }

    /** Signs in on the login screen [login] as a user would, then follows the app's screens to the one that stays. */
    fun signIn(login: Activity, username: String, password: String, remember: Boolean = false): Activity {
        type(login.findViewById<View>(R.id.edtLoginUsername)!!, username)
        type(login.findViewById<View>(R.id.edtLoginPassword)!!, password)
        login.findViewById<android.widget.CheckBox>(R.id.rememberMeCheckBox)!!.isChecked = remember
        tap(login.findViewById<View>(R.id.btnLoginCta)!!)
        return StartApp.follow(login)
    }

    /** The user leaves the app (home button) and comes back to [activity] after [awayMillis]. */
    fun leaveAndReturn(activity: Activity, awayMillis: Long = 2000) {
        val controller = StartApp.controllers[activity]!!
        // Pause then stop, and later restart then resume, is the lifecycle order of leaving by
        // home and coming back. The default 2000 ms away runs the looper in 20 steps of 100 ms.
        controller.pause().stop()
        idle(awayMillis)
        controller.restart().resume()
        idle()
    }

    /**
     * The user taps "Allow" in the system's dialog that asks for [permission] (and the others asked with it); none
     * shows if the app holds it already. With [ifAsked], a dialog the app did not open is no failure (the app asks
     * for notifications once per process, the first time its main screen starts).
     */
    fun allowPermission(activity: Activity, permission: String, ifAsked: Boolean = false) {
        if (activity.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) return
        val request = runCatching {
            // With ifAsked the wait is 1 second rather than 15, as the dialog may never come, and
            // a timeout then returns quietly instead of failing. Only a request whose names
            // include [permission] matches.
            startedForResult(activity, "android.content.pm.action.REQUEST_PERMISSIONS", if (ifAsked) 1 else 15) {
                permission in it.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
            }
        }.getOrElse { if (ifAsked) return else throw it }
        // Every name in the request is granted, not only [permission], since one dialog may ask
        // for several and the app expects each one answered.
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(activity.application).grantPermissions(*names)
        val result = android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        idle()
    }

    /**
     * Waits until the app starts an activity for a result with [action] (and that [test] accepts), passing over the
     * others it started; returns its intent.
     */
    fun startedForResult(activity: Activity, action: String, seconds: Int = 15, test: (android.content.Intent) -> Boolean = { true }): android.content.Intent {
        var found: android.content.Intent? = null
        waitFor(seconds) {
            // Each poll drains the queue of intents started for a result. Those that do not match
            // are discarded, so a later call cannot find them.
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.action == action && test(next.intent)) found = next.intent
            }
            found != null
        }
        return found!!
    }

    /** Runs the main looper for [millis], giving background work time too. */
    fun idle(millis: Long = 200) {
        // Splits the time into 100 ms looper steps, at least one: 200 ms gives 2 steps, and 50 ms
        // still gives 1.
        repeat((millis / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // idleFor advances only the main looper's clock, so a short real sleep gives other
            // threads time to make progress.
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [condition] holds (or fails after [seconds]). */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        // Checks ten times per second of the limit. For example, 10 seconds means up to 100
        // checks, each followed by 100 ms of looper time and 60 ms of real sleep.
        repeat(seconds * 10) {
            if (condition()) return
            idle(100)
            Thread.sleep(50)
        }
        // A last check after the loop lets a condition met by the final idle pass; otherwise
        // IllegalStateException carries the message.
        check(condition()) { "condition not met within $seconds s" }
    }

    /** The texts that [activity]'s window shows. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is android.widget.TextView && view.isShown && view.text.isNotEmpty()) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out
    }

    /** The Compose semantics nodes that [activity] shows (all its windows: screen, dialogs, sheets). */
    fun composeNodes(activity: Activity): List<SemanticsNode> {
        // Reads the private mViews list of WindowManagerGlobal by reflection to reach the root
        // view of every window, dialogs included. If none holds Compose content, the activity's
        // decor view is searched instead.
        val roots = WindowManagerGlobal.getInstance().let { global ->
            @Suppress("UNCHECKED_CAST")
            (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
        }.flatMap { composeViews(it) }.ifEmpty { composeViews(activity.window.decorView) }
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        // Uses the unmerged tree, so a text inside a clickable element is its own node; this is
        // why tapText climbs to the parent that takes the click.
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** The texts that [activity]'s Compose content shows. */
    fun composeTexts(activity: Activity): List<String> = composeNodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }
    }

    /**
     * Taps the Compose element that shows [text] (or has it as its description), or the nearest one that takes the
     * tap; with [last], the last one that shows it (such as a dialog's button over the screen).
     */
    fun tapText(activity: Activity, text: String, last: Boolean = false) {
        val node = composeNodes(activity).filter { node -> shows(node, text) }.let { if (last) it.lastOrNull() else it.firstOrNull() } ?: error("No \"$text\" in ${composeTexts(activity)}")
        var target: SemanticsNode? = node
        // Climbs from the node that shows the text to the nearest ancestor with an OnClick action.
        // For example, tapping a label inside a button taps the button.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        checkNotNull(target?.config?.get(SemanticsActions.OnClick)?.action) { "\"$text\" takes no tap" }.invoke()
        idle()
    }

    /** Types [text] into the Compose text field at [index] among those shown (in screen order). */
    fun typeInField(activity: Activity, index: Int, text: String) {
        val fields = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * Exact match only: "Save" does not match "Save draft". A content description counts too, for
     * elements that show no text.
     */
    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /**
     * A ViewRootForTest is taken as it is, without searching inside it; other groups are searched
     * depth-first in child order.
     */
    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the [which] button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog that shows last. */
    fun tapDialogButton(which: Int) {
        // Handles both the AppCompat and the platform AlertDialog, whose getButton methods are
        // separate; any other dialog fails the test.
        when (val dialog = ShadowDialog.getLatestDialog() ?: error("No dialog")) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> error("Not an alert dialog: $dialog")
        }
        idle()
    }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun button(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }
}
