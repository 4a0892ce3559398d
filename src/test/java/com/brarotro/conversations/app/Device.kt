package com.brarotro.conversations.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import java.time.Duration

/**
 * What a user does on the device, for the tests that run a job from the launcher: start the app against the
 * stand-in of the platform's servers, type into fields, tap, and sign in from the login screen.
 */
object Device {

    /** Starts a fresh stand-in and the app from its launcher entry; returns the activity that shows. */
    fun startApp(): Activity {
        StartApp.prepareHost()
        StandIn.start()
        return StartApp.launch()
    }

    /** Types [text] into the edit field of [field] (the field itself or the first one inside it). */
    fun type(field: View, text: String) {
        editText(field)!!.setText(text)
        idle()
    }

    /** Taps [view] (a button inside it, if it wraps one). */
    fun tap(view: View) {
        (button(view) ?: view).performClick()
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

    /** Runs the main looper for [millis], giving background work time too. */
    fun idle(millis: Long = 200) {
        repeat((millis / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [condition] holds (or fails after [seconds]). */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        repeat(seconds * 10) {
            if (condition()) return
            idle(100)
            Thread.sleep(50)
        }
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
