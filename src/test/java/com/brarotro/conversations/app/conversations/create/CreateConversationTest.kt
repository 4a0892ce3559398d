/*
 * Drives the create-conversation flow end to end under Robolectric. Each test signs in through the
 * login screen and reaches the create screen either from the list's add button or from an incoming
 * intent. It fills the screen in through the Device and Screen helpers, then checks the record
 * that StandIn.current's state holds for the new or reused conversation. The private helpers work
 * as one path: signIn follows the app until MainActivity shows, create opens the chosen kind in
 * the add sheet, and open resolves an intent to its activity and starts it. shownConversation then
 * waits on the navigation controller's destination before it reads the conversation id from the
 * entry's arguments and looks the record up.
 */
package com.brarotro.conversations.app.conversations.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.Screen
import com.brarotro.conversations.app.StartApp
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.MainActivity
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.Obj
import standin.StandIn
import standin.obj
import standin.objs
import standin.str

/** Creating conversations from the conversation list's add button, and the create deep link (jobs 31, 33, 34, 35). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateConversationTest {

    @Before
    fun frames() {
        // Frames come at the display's pace: a blinking cursor or a running progress bar is drawn frame by frame
        // as time passes, instead of all its frames at once.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun conversationToNewPersonInQueue() {
        // The account setting is written inside also, after startApp returns but before signIn, so
        // everything the signed-in app loads already carries it.
        val main = signIn(Device.startApp().also { setting("isSenderManagementEnabled", true) })
        create(main, "Conversation")
        Screen.openMenu(main, "From")
        Device.tapText(main, "Acme SMS (+38516000100)", last = true)
        Device.tapText(main, "To", last = true)
        Screen.type(main, "To", "+38591234567")
        // The Queue field is not there until a To value has been entered, so the test waits for it
        // before opening its menu.
        Device.waitFor { Screen.find(main, "Queue") != null }
        Screen.openMenu(main, "Queue")
        Device.tapText(main, "Support", last = true)
        Device.tapText(main, "CREATE", last = true)

        val conversation = shownConversation(main, "conversationChatFragment")
        // One assertEquals covers four fields in order: status, priority, the picked queue, and
        // the signed-in agent as author.
        assertEquals(listOf("OPEN", "NORMAL", "queue-support", "agent-anna"), conversation.values("status", "priority", "queueId", "authorAgentId"))
        // Nobody in the account had the number: a person was created in People and became the conversation's customer.
        val customer = state().find("customers", conversation.str("customerId"))!!
        assertEquals(listOf("PEOPLE", "+38591234567"), customer.values("identitySource", "displayName"))
        // Device.texts reads the view-based screen, so the number must show in the opened chat
        // itself and not only in the record.
        assertTrue("+38591234567" in Device.texts(main))
    }

    @Test
    fun conversationToFoundCustomerAssignedToAgent() {
        val main = signIn(Device.startApp())
        create(main, "Conversation")
        Screen.openMenu(main, "From")
        Device.tapText(main, "Acme SMS (+38516000100)", last = true)
        Device.tapText(main, "To", last = true)
        Screen.type(main, "To", "Ivan")
        // The search results are Compose content, hence composeTexts here rather than texts; the
        // wait lets the matches appear after typing.
        Device.waitFor { "Ivan Petrov (+38598111222)" in Device.composeTexts(main) }
        Device.tapText(main, "Ivan Petrov (+38598111222)", last = true)
        // The Assignee field only shows once a customer has been picked from the results.
        Device.waitFor { Screen.find(main, "Assignee") != null }
        Screen.openMenu(main, "Assignee")
        Device.waitFor { "Tom Kovac" in Device.composeTexts(main) }
        Device.tapText(main, "Tom Kovac", last = true)
        Device.tapText(main, "CREATE", last = true)

        // The customer picked from the search is the conversation's customer; Tom is its agent.
        val conversation = shownConversation(main, "conversationChatFragment")
        assertEquals(listOf("cust-ivan", "agent-tom", "agent-anna"), conversation.values("customerId", "agentId", "authorAgentId"))
        Device.waitFor { "Ivan Petrov" in Device.texts(main) }
    }

    @Test
    fun emailConversationRefusesBlockedRecipient() {
        val main = signIn(Device.startApp().also {
            // The blocklist entry is added before sign-in and blocks EMAIL to one destination only
            // from the senders it lists, which is why switching the From address later lets the
            // same form through.
            state().change { list("blocklist").add(obj("channel" to "EMAIL", "destination" to "lena.fischer@mail.example", "senders" to mutableListOf<Any?>("support@acme.example"))) }
        })
        create(main, "Email conversation")
        Screen.openMenu(main, "From")
        Device.tapText(main, "Acme Support (support@acme.example)", last = true)
        Device.tapText(main, "To", last = true)
        Screen.type(main, "To", "lena.fischer@mail.example")
        Screen.type(main, "Subject", "Invoice 2026-118")
        // Counting the conversations before the tap lets the check below prove that the refused
        // create added none.
        val before = state().list("conversations").size
        Device.tapText(main, "CREATE", last = true)

        // Lena does not take emails from the support address: nothing is created and the screen says why.
        Device.waitFor { "Cannot create a conversation with a blocklisted recipient lena.fischer@mail.example" in Device.composeTexts(main) }
        assertEquals(before, state().list("conversations").size)

        // The form keeps its recipient and subject; only the sender changes, to one that is not in
        // the entry's senders.
        Screen.openMenu(main, "From")
        Device.tapText(main, "Acme Billing (billing@acme.example)", last = true)
        Device.tapText(main, "CREATE", last = true)
        val conversation = shownConversation(main, "conversationChatFragment")
        // single fails the test unless exactly one draft belongs to the new conversation.
        val draft = state().list("drafts").objs().single { it.str("conversationId") == conversation.str("id") }
        assertEquals(listOf("billing@acme.example", "lena.fischer@mail.example", "Invoice 2026-118"), draft.values("agentAddress", "customerAddress", "subject"))
        // The email chat opens with the composer of the new draft.
        val composer = currentArguments(main).getParcelable<EmailMessageData>("emptyEmailConversationData")!!
        // The composer's draftId must match that draft's id, and its to value is a set of
        // addresses, not one string.
        assertEquals(listOf(draft.str("id"), "billing@acme.example", setOf("lena.fischer@mail.example")), listOf(composer.draftId, composer.from, composer.to))
        assertTrue(main.findViewById<View>(R.id.emailChatView)!!.isShown)
    }

    @Test
    fun internalConversationInQueue() {
        val main = signIn(Device.startApp())
        create(main, "Internal conversation")
        // The internal form is view-based: its queue field is opened through the inner clicker
        // view, and the choices show in a dialog, which ShadowDialog's latest dialog gives access
        // to.
        Device.tap(main.findViewById<View>(R.id.queueField)!!.findViewById<View>(R.id.clicker)!!)
        Device.waitFor { Screen.view(ShadowDialog.getLatestDialog().window!!.decorView, "Support") != null }
        Screen.tapView(ShadowDialog.getLatestDialog().window!!.decorView, "Support")
        Device.type(main.findViewById<View>(R.id.topicField)!!, "Refund rules")
        Device.type(main.findViewById<View>(R.id.messageField)!!, "Who can confirm the refund rules for Ivan?")
        Screen.tapView(main.window.decorView, "Create")

        val conversation = shownConversation(main, "conversationChatFragment")
        assertEquals(listOf("INTERNAL", "Refund rules", "queue-support", "agent-anna"), conversation.values("channel", "topic", "queueId", "authorAgentId"))
        // single requires exactly one stored message: the text typed in the form becomes the
        // conversation's first message, with its text under content.
        val first = state().list("messages").objs().single { it.str("conversationId") == conversation.str("id") }
        assertEquals("Who can confirm the refund rules for Ivan?", (first["content"] as Map<*, *>)["text"])
        assertTrue("Refund rules" in Device.texts(main))
    }

    @Test
    fun createLinkSignedOutGoesThroughSignIn() {
        val login = Device.startApp()
        // The query is URL-encoded: %2B is a plus sign and %20 a space, so from and to carry
        // leading plus signs and the topic has a space.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("conversations://create?from=%2B38516000100&to=%2B38598111222&channel=sms&templateId=tpl-sms-offer&topic=Premium%20plan"))
        val shown = open(link)
        // A signed-out app answers the link with a login screen, and it must be a new
        // LoginActivity, not the one startApp already showed, hence the !== check.
        assertTrue(shown is LoginActivity && shown !== login)
        // The pending link is carried through sign-in, so no second intent is sent after it.
        val main = signIn(shown)

        // The screen is filled in from the link and creates the conversation at once, linked to Ivan (found by his
        // number); the chat opens with the template's text in the reply field.
        val conversation = shownConversation(main, "conversationChatFragment")
        assertEquals(listOf("Premium plan", "agent-anna", "OPEN", "cust-ivan"), conversation.values("topic", "agentId", "status", "customerId"))
        Device.waitFor { "Our premium plan is 29 EUR a month, billed yearly. Reply YES to get the offer by email." in Device.texts(main) }
    }

    @Test
    fun createActionSignedInOpensTheOpenConversation() {
        signIn(Device.startApp())
        val before = state().list("conversations").size
        val action = Intent("com.brarotro.conversations.app.ACTION_CREATE_CONVERSATION")
            .putExtra("from", "+38516000100").putExtra("to", "+38591555666").putExtra("channel", "SMS")
        // The app is already signed in, so whatever activity stays after open must be
        // MainActivity; the cast fails the test otherwise.
        val main = open(action) as MainActivity

        // Petra's SMS conversation with this sender is still open: the create screen opens it instead of a new one.
        assertEquals("conv-sms", shownConversation(main, "conversationChatFragment").str("id"))
        // An unchanged count proves the intent reused a conversation instead of creating one.
        assertEquals(before, state().list("conversations").size)
    }

    /**
     * !! fails a test at once if no StandIn is running.
     */
    private fun state() = StandIn.current!!.state

    /**
     * The write goes through change; accountSettings must already exist in the data, or !! throws.
     */
    private fun setting(name: String, value: Any?) = state().change { data.obj("accountSettings")!![name] = value }

    /**
     * Reads several keys in the given order, so that one assertEquals can compare a whole row of
     * fields against a list.
     */
    private fun Obj.values(vararg keys: String) = keys.map { this[it] }

    /** Signs in as Anna on the login screen [login]; the main screen shows. */
    private fun signIn(login: Activity): MainActivity {
        // Device.signIn returns whatever activity shows after the login; up to five follow rounds
        // then move on until MainActivity, and the cast below fails the test if it never shows.
        var shown = Device.signIn(login, "anna.berg", "Anna-pass-1")
        // A loaded host takes longer than one settling to sign in.
        repeat(5) { if (shown !is MainActivity) shown = StartApp.follow(shown) }
        return shown as MainActivity
    }

    /** Taps the list's add button and picks [type] in the sheet. */
    private fun create(main: MainActivity, type: String) {
        // The add button may not be shown yet while the list loads, so the test waits before
        // tapping it.
        Device.waitFor { main.findViewById<View>(R.id.newConversation)?.isShown == true }
        Device.tap(main.findViewById(R.id.newConversation)!!)
        Device.tapText(main, type)
        // One second of idle lets the chosen create screen open before callers look for its
        // fields.
        Device.idle(1000)
    }

    /** Hands [intent] to the activity that the system resolves for it, and follows the app to the screen that stays. */
    private fun open(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Resolving through the package manager picks the activity that the manifest declares for
        // the intent's action or data, and !! fails the test when nothing matches.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // setClassName makes the intent explicit, so StartApp.start launches exactly the resolved
        // activity; follow then returns the screen that stays.
        return StartApp.follow(StartApp.start(intent.setClassName(target.packageName, target.name)))
    }

    /**
     * The nav host is the fragment in fragmentContainer; the cast fails if another fragment sits
     * there.
     */
    private fun navController(main: FragmentActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    private fun currentArguments(main: FragmentActivity) = navController(main).currentBackStackEntry!!.arguments!!

    /** Waits until the screen [destination] shows a conversation; its record. */
    private fun shownConversation(main: FragmentActivity, destination: String): Obj {
        Device.waitFor(20) {
            // Destination ids are compared by resource entry name, so a caller passes a name such
            // as conversationChatFragment.
            navController(main).currentDestination?.let { main.resources.getResourceEntryName(it.id) } == destination
        }
        // The conversation id comes from the top back stack entry's arguments; !! fails the test
        // when the state has no such record.
        return state().find("conversations", currentArguments(main).getString("conversationId"))!!
    }
}
