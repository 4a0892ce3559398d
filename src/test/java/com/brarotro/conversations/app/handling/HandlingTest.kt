/*
 * Drives the conversation handling screens through the Handling helper: it opens a conversation,
 * moves to one of its pages, and touches fields and taps labels. Each test then waits until
 * StandIn.current's state records the change (status, tags, form dispositions, links, context card
 * forwards, customer links). Handling.shown() gives the conversation id and the fragment now
 * shown, so a test can tell which screen a tap led to. The screen qualifier on the class fixes the
 * size, so the lists and chips the tests read fit on the screen.
 */
package com.brarotro.conversations.app.handling

import com.brarotro.conversations.app.Device
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.chat.Chat
import android.webkit.WebView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.htmlunit.html.HtmlInput
import org.htmlunit.html.HtmlPage
import com.brarotro.conversations.app.HostWebView
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.Customers
import standin.HandlingArea
import standin.StandIn
import standin.objs
import standin.str

/** Conversation handling jobs through the stand-in, from the launcher: sign in, open a conversation, tap its title. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h800dp")
class HandlingTest {

    /**
     * This is a getter, so each use reads StandIn.current again and sees the running test's state.
     */
    private val state get() = StandIn.current!!.state

    @Test
    fun setupChangesStatusPriorityQueueAndAssignee() {
        val handling = Handling.open("conv-livechat").page("Setup")
        val conversation = Handling.conversation("conv-livechat")
        handling.waitForText("Support")
        handling.touch(handling.byId(R.id.statusField))
        handling.tap("Pending")
        // Each field waits for its stored value before the next field is touched, so the changes
        // land one after another.
        Device.waitFor { conversation["status"] == "PENDING" }
        handling.touch(handling.byId(R.id.priorityField))
        handling.tap("Urgent")
        Device.waitFor { conversation["priority"] == "URGENT" }
        handling.touch(handling.byId(R.id.queueField))
        handling.tap("Sales")
        Device.waitFor { conversation["queueId"] == "queue-sales" }

        // Anna is not available in Sales: assigning herself there asks, and she makes herself available.
        handling.touch(handling.byId(R.id.assigneeField))
        handling.tap("Anna Berg (Me)")
        // Assigning oneself in a queue where one is unavailable asks first. The chosen option then
        // assigns and changes availability, and "Assign" confirms.
        handling.tap("Assign and change availability")
        handling.tap("Assign")
        // Both effects must hold: the assignee is set and the agent is now available in
        // queue-sales.
        Device.waitFor { conversation["agentId"] == "agent-anna" && HandlingArea.isAvailable(state, "agent-anna", "queue-sales") }
        handling.waitForText("Anna Berg")
        assertTrue(handling.texts().containsAll(listOf("Pending", "Urgent", "Sales")))
    }

    @Test
    fun detailsTagsAddedAndRemoved() {
        val handling = Handling.open("conv-livechat").page("Conversation")
        val tags = Handling.conversation("conv-livechat")["tags"] as List<*>
        handling.waitForText("delivery")
        handling.touch(handling.byId(R.id.tags))
        // Typing "bill" narrows the suggestions so that the existing tag "billing" can be tapped.
        Device.type(handling.byId(R.id.tags), "bill")
        handling.tap("billing")
        Device.waitFor { "billing" in tags }

        val chips = handling.byId<ChipGroup>(R.id.chipGroup)
        fun chips() = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }
        // Removing a chip through its close icon deletes the tag from the conversation, and the
        // chip row then holds only "billing".
        chips().single { it.text == "delivery" }.performCloseIconClick()
        Device.waitFor { "delivery" !in tags }
        Device.waitFor { chips().map { it.text.toString() } == listOf("billing") }
        // The tag changes must not leave an error text behind, in any letter case.
        assertTrue(handling.texts().toString(), handling.texts().none { it.equals("Error action", ignoreCase = true) })
        handling.back()
        // After going back, the handling hub shows the new tag set.
        handling.waitForText("billing")
        assertTrue("delivery" !in handling.texts())
    }

    @Test
    fun detailsFormFilledUnassignedSummaryAndTopic() {
        val handling = Handling.open("conv-livechat").page("Conversation")
        val conversation = Handling.conversation("conv-livechat")
        // Maps each stored form answer for conv-livechat from fieldId to value, and gives an empty
        // map when no answers exist.
        fun filled() = ((state.data["formDispositions"] as Map<*, *>?)?.get("conv-livechat") as List<*>? ?: emptyList<Any>())
            .map { it as Map<*, *> }.associate { it["fieldId"] to it["value"] }
        // Each change reloads the form, and the screen builds its fields anew from it.
        fun loads() = StandIn.current!!.requests.count { it.startsWith("GET ") && "/conv-livechat/form " in it }
        // loads() counts GETs whose path ends in "/conv-livechat/form", since the space after it
        // is the one before " -> status". change() waits for one more such load, then idles so the
        // rebuilt fields exist before the next touch.
        fun change(action: () -> Unit) {
            val before = loads()
            action()
            Device.waitFor { loads() > before }
            Device.idle(1000)
        }
        handling.waitForText("delivery")
        handling.touch(handling.byId(R.id.forms))
        change { handling.tap("Wrap-up") }
        assertEquals("form-wrapup", conversation["formId"])
        handling.touch(handling.field("Reason"))
        change { handling.tap("Complaint") }
        // Tapping the optional checkbox stores it as the text "true".
        change { handling.tap("Resolved (optional)") }
        handling.touch(handling.field("Note (optional)"))
        Device.type(handling.byId(R.id.input), "Customer moved")
        handling.tap("Save")
        // All three answers, from a choice, a checkbox and free text, are saved together under
        // their field ids.
        Device.waitFor { filled() == mapOf("field-reason" to "Complaint", "field-resolved" to "true", "field-note" to "Customer moved") }
        handling.waitForText("Customer moved")

        handling.touch(handling.byId(R.id.summaryField))
        Device.type(handling.byId(R.id.input), "New address confirmed")
        handling.tap("Save")
        Device.waitFor { conversation["summary"] == "New address confirmed" }
        handling.touch(handling.byId(R.id.topicField))
        Device.type(handling.byId(R.id.input), "Delivery address changed")
        handling.tap("Save")
        Device.waitFor { conversation["topic"] == "Delivery address changed" }

        handling.touch(handling.byId(R.id.forms))
        // The form assigned now is the one the list marks as chosen.
        handling.waitForText("Callback")
        // Only the assigned form, Wrap-up, shows its checkmark, and Callback does not.
        assertEquals(listOf(true, false), listOf("Wrap-up", "Callback").map {
            handling.view(it, clickable = true)!!.findViewById<android.view.View>(R.id.checkmark)!!.isShown
        })
        handling.tap("None")
        // Choosing None clears the form and its stored answers together, while the summary and
        // topic stay.
        Device.waitFor { conversation["formId"] == null && filled().isEmpty() }
        handling.waitForText("Delivery address changed")
        assertTrue("New address confirmed" in handling.texts() && "Complaint" !in handling.texts())
    }

    @Test
    fun setupFromToOffersTheConversationOpenWithTheNewDestination() {
        val handling = Handling.open("conv-call").page("Setup")
        handling.waitForText("Acme Voice")
        // Omar's call, answered from SMS instead: the platform has his SMS conversation open already.
        handling.touch(handling.byId(R.id.fromField))
        handling.tap("Acme SMS")
        handling.touch(handling.byId(R.id.toField))
        handling.tap("+38598123400")
        handling.waitForText("A conversation already exists")
        // The lookup for an open conversation carries both numbers URL-encoded (%2B for the plus
        // sign) and the new channel SMS.
        assertTrue(StandIn.current!!.requests.any { "/portal/conversations/open?from=%2B38516000100&to=%2B38598123400&channel=SMS " in it })
        handling.tap("Open")
        // Opening takes the agent to the conversation that already exists, not a new one.
        Device.waitFor { handling.shown() == ("conv-unassigned" to "conversationChatFragment") }
    }

    @Test
    fun setupFromToSendsTheChatsNextMessageFromTheNewSender() {
        val handling = Handling.open("conv-whatsapp").page("Setup")
        handling.waitForText("Acme WhatsApp")
        // Ivan's WhatsApp session has expired: the agent answers him by SMS instead.
        handling.touch(handling.byId(R.id.fromField))
        handling.tap("Acme SMS")
        handling.touch(handling.byId(R.id.toField))
        handling.tap("+38598111222")
        // The idle lets the new sender and recipient be saved before going back twice to the chat.
        Device.idle(2000)
        handling.back()
        handling.back()
        Device.waitFor { handling.shown() == ("conv-whatsapp" to "conversationChatFragment") }
        val chat = Chat(handling.activity)
        chat.settle(2)
        chat.type("We will text you the tracking link")
        chat.send()
        Device.waitFor { Chat.messages("conv-whatsapp").last().str("direction") == "OUTBOUND" }
        val sent = Chat.messages("conv-whatsapp").last()
        // The next reply goes by SMS from the new sender to the customer's number, although the
        // conversation started on another channel.
        assertEquals(listOf("SMS", "+38516000100", "+38598111222", "We will text you the tracking link"),
            listOf(sent.str("channel"), sent.str("from"), sent.str("to"), (sent["content"] as Map<*, *>)["text"]))
    }

    @Test
    fun handlingScreenShowsItsPagesTheCustomCardsAndTheShortId() {
        val handling = Handling.open("conv-livechat")
        Device.waitFor { "Loyalty" in handling.hub.texts() && handling.hub.texts().any { it.startsWith("Short ID") } }
        val shown = handling.hub.texts()
        // The hub lists the conversation id and short id first, and then its pages.
        assertEquals(listOf("Conversation ID: conv-livechat", "Short ID: 1003"), shown.take(2))
        // The enabled cards follow the standard pages; the disabled one has no page.
        assertEquals(listOf("Setup", "Conversation", "Customer", "Related conversations", "Orders", "Loyalty"), shown.drop(2).take(6))
    }

    @Test
    fun customerConversationHistoryListsTheCustomersOtherConversations() {
        val handling = Handling.open("conv-livechat").page("Customer")
        handling.waitForText("Unlink customer")
        handling.touch(handling.byId(R.id.conversation_history))
        // Luka's other conversation (closed on Nov 28) is the one row; the open one is not in its own history.
        handling.waitForText("Nov 28, 2026")
        assertEquals("conversationsHistoryFragment", handling.shown().second)
        // One row once the list has settled.
        Device.waitFor { handling.byId<RecyclerView>(R.id.conversations).adapter!!.itemCount == 1 }
        handling.tap("Nov 28, 2026")
        Device.waitFor { handling.shown() == ("conv-closed" to "conversationChatFragment") }
    }

    @Test
    fun customContextCardShowsItsDataAndForwardsItsForm() {
        val handling = Handling.open("conv-livechat").page("Orders")
        // Shadow.extract gives the WebView's HostWebView, whose page is the parsed HTML of the
        // card.
        val web = Shadow.extract<HostWebView>(handling.activity.findViewById<WebView>(R.id.webView)!!)
        Device.waitFor { web.page != null }
        val page = web.page!!
        // The card's first three text lines come from the customer's data.
        assertEquals(listOf("Orders of Luka Novak", "A-1001: Shipped", "A-1002: Waiting for stock"), page.asNormalizedText().lines().take(3))

        // Sending needs the required note; then the agent's note and ticked box go to the card's webhook.
        handling.tap("Send to shop")
        Device.idle(1000)
        // The first send, made without the required note, forwards nothing.
        assertTrue(state.list("contextCardForwards").isEmpty())
        (page.getElementById("note") as HtmlInput).type("Call after 5")
        (page.getElementById("refund") as HtmlInput).click<HtmlPage>()
        // After the note is typed and the box ticked, sending forwards the agent's input to the
        // card's webhook.
        handling.tap("Send to shop")
        Device.waitFor { state.list("contextCardForwards").isNotEmpty() }
        val forward = state.list("contextCardForwards").objs().single()
        // The ticked box is sent as "yes", next to the note text.
        assertEquals(mapOf("note" to "Call after 5", "refund" to "yes"), forward["thirdPartyPayload"])
        val parameters = forward["conversationParameters"] as Map<*, *>
        assertEquals(listOf("conv-livechat", "cust-luka", "LIVE_CHAT"), listOf(parameters["conversationId"], parameters["customerId"], parameters["channel"]))
        // After forwarding, the screen returns to the handling hub.
        Device.waitFor { handling.shown().second == "conversationHandlingFragment" }
    }

    @Test
    fun customContextCardForwardsIndexedFieldsAtTheirIndices() {
        val handling = Handling.open("conv-livechat")
        // The card's form lists its second item before its first.
        state.change { require("customContextCards", "1")["template"] = "<input id=\"items[1].sku\" value=\"B-2\"><input id=\"items[0].sku\" value=\"A-1\">" }
        // The card's template now has items[1] before items[0] in its HTML.
        handling.page("Orders")
        val web = Shadow.extract<HostWebView>(handling.activity.findViewById<WebView>(R.id.webView)!!)
        Device.waitFor { web.page != null }
        handling.tap("Send to shop")
        Device.waitFor { state.list("contextCardForwards").isNotEmpty() }
        // Indexed ids become a nested list ordered by index, not by their order in the page:
        // items[0] is A-1 and items[1] is B-2.
        assertEquals(mapOf("items" to listOf(mapOf("sku" to "A-1"), mapOf("sku" to "B-2"))),
            state.list("contextCardForwards").objs().single()["thirdPartyPayload"])
    }

    @Test
    fun customerInformationEditLinkAndUnlink() {
        val handling = Handling.open("conv-whatsapp").page("Customer")
        handling.waitForText("ivan.petrov@mail.example")
        // Tapping the shown city opens it for editing.
        handling.tap("Sofia")
        Device.type(handling.byId(R.id.input), "Plovdiv")
        handling.tap("Save")
        handling.waitForText("Plovdiv")
        val ivan = state.find("customers", "cust-ivan")!!
        // The edit is stored as the customer's "city" attribute.
        assertEquals("Plovdiv", Customers.attributes(ivan).single { it.str("name") == "city" }.str("value"))

        handling.tap("Unlink customer")
        // Unlinking asks for confirmation, and afterwards the page offers to find a customer.
        handling.tap("OK")
        Device.waitFor { Handling.conversation("conv-whatsapp")["customerId"] == null }
        handling.waitForText("Find customer")

        handling.tap("Find customer")
        handling.waitForText("Ivan Petrov")
        // Typing narrows the customer search before the other customer is chosen and linked.
        Device.type(handling.byId(R.id.input), "Petra")
        handling.tap("Petra Kralj")
        handling.tap("Link")
        Device.waitFor { Handling.conversation("conv-whatsapp")["customerId"] == "cust-petra" }
        handling.waitForText("Unlink customer")
        assertTrue(handling.texts().contains("Petra Kralj"))
    }

    @Test
    fun relatedConversationsShowLinkAndOpen() {
        val handling = Handling.open("conv-livechat").page("Related conversations")
        handling.waitForText("Password reset")
        // With no links yet, the page shows the conversation it was created from and an empty
        // linked list.
        assertTrue(handling.texts().containsAll(listOf("Created from", "Linked conversations", "No linked conversations")))

        Device.type(handling.byId(R.id.linkField), "conv-sms")
        handling.tap("Add")
        handling.waitForText("Call back about the invoice")
        val link = state.list("conversationLinks").objs().single()
        // The new link has the open conversation as its parent and the typed id as its child.
        assertEquals("conv-livechat" to "conv-sms", link.str("parentConversationId") to link.str("childConversationId"))

        handling.tap("Password reset")
        // Tapping the "created from" entry opens that conversation's chat.
        Device.waitFor { handling.shown() == ("conv-closed" to "conversationChatFragment") }
    }
}
