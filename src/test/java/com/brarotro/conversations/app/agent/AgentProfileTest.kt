/*
 * Drives the agent profile as a user does, then checks both what the app shows and what StandIn's
 * state recorded. openProfile signs in and opens the profile from the toolbar. pick completes an
 * AutoCompleteTextView as a tap in its drop-down would, and clickable climbs from a text to the
 * view that takes the tap. The language test follows the app's restart with StartApp.follow and
 * signs in again.
 */
package com.brarotro.conversations.app.agent

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import standin.obj
import standin.objs
import standin.str
import standin.long

/** The agent profile jobs through the stand-in of the platform's servers, from the toolbar's status as a user does them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AgentProfileTest {

    @Test
    fun profileChangesStatusTimeZoneAndQueueAvailability() {
        val main = openProfile()
        assertTrue(Device.texts(main).containsAll(listOf("Anna Berg", "agent-anna", "English", "Europe / Berlin", "Support", "Sales")))

        // The status opens a dialog; the status entry is tapped inside that latest dialog's
        // window.
        Device.tap(main.findViewById<View>(R.id.agentStatusClicker)!!)
        Device.tap(clickable(ShadowDialog.getLatestDialog().window!!.decorView, "Lunch break"))
        pick(main.findViewById(R.id.timezoneAutoComplete)!!, "Europe / Lisbon")
        Device.tap(clickable(main.window.decorView, "Sales"))

        val state = StandIn.current!!.state
        // The time zone is stored in the background, so the test waits for the profile record's
        // value rather than reading it once.
        Device.waitFor { state.data.obj("userProfiles")!!.obj("user-anna")!!.long("timeZoneId") == 133L }
        val agent = state.require("agents", "agent-anna")
        assertEquals(listOf("AWAY", "Lunch break", "Away"), listOf(agent.str("status"), agent.str("statusName"), agent.str("systemStatusName")))
        // single throws unless exactly one availability row exists for that agent and queue.
        assertEquals(true, state.list("agentAvailability").objs().single { it.str("agentId") == "agent-anna" && it.str("queueId") == "queue-sales" }["isAvailable"])
        assertTrue(Device.texts(main).containsAll(listOf("Lunch break", "Europe / Lisbon")))
    }

    @Test
    fun languageChangeRestartsTheAppIntoTheProfile() {
        val main = openProfile()
        pick(main.findViewById(R.id.languageAutoComplete)!!, "Deutsch")
        // The language change asks for confirmation before it is stored.
        Device.tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(3L, StandIn.current!!.state.data.obj("userProfiles")!!.obj("user-anna")!!.long("languageId"))

        // The app ends its process and starts afresh; on this device (no secure lock) it asks to sign in again.
        val restarted = StartApp.follow(main)
        assertEquals(LoginActivity::class.java, restarted.javaClass)
        val profile = signIn(restarted)
        Device.waitFor { Device.texts(profile).contains("Support") }
        assertTrue(Device.texts(profile).containsAll(listOf("Anna Berg", "Deutsch")))
        // The restarted app's resources carry the chosen language as their first locale.
        assertEquals("de", profile.resources.configuration.locales[0].language)
    }

    /** Signs in and opens the profile from the toolbar's status. */
    private fun openProfile(): Activity {
        val main = signIn(Device.startApp())
        Device.tap(main.findViewById<View>(R.id.agentProfile)!!)
        // The queue names appear only once the profile has loaded, so waiting for one of them
        // waits for the whole profile.
        Device.waitFor { Device.texts(main).contains("Support") }
        return main
    }

    private fun signIn(login: Activity): Activity {
        val main = Device.signIn(login, "anna.berg", "Anna-pass-1")
        assertEquals(MainActivity::class.java, main.javaClass)
        return main
    }

    /** Picks the entry [text] from the drop-down of [field], as a tap on it does. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        // Focus first, as a tap on the field gives it, and the looper runs before the entry is
        // chosen.
        field.requestFocus()
        Device.idle()
        // The index is the first entry whose result string, the text the field would show, equals
        // text; first throws when no entry matches.
        field.listSelection = (0 until field.adapter.count).first { (field.adapter as android.widget.Filterable).filter.convertResultToString(field.adapter.getItem(it)) == text }
        field.performCompletion()
        // A longer idle gives the app time to react to the choice, which may open a dialog or send
        // a request.
        Device.idle(1000)
    }

    /** The view a tap on the text [text] inside [root] lands on. */
    private fun clickable(root: View, text: String): View {
        // Unlike Screen.view, hidden TextViews match too; the first exact match in depth-first
        // order wins.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The sequence runs from the match up through its parents; with no match it is empty and
        // first throws, as it does when no view on the way is clickable.
        return generateSequence(find(root)) { it.parent as? View }.first { it.isClickable }
    }
}
