/*
 * Turns one generic single-argument callback into many typed UI event handlers, with the kind
 * fixed at construction choosing the branch that runs on every call. Each branch casts the
 * incoming value to the type its event carries. It then either wraps that value in a
 * create-conversation or create-email-conversation action passed to callback, or hands callback
 * and value to a screen helper that does the dispatching. Branches that build actions themselves
 * return Unit, and helper branches return whatever the helper returns. A value of the wrong type
 * throws ClassCastException at the cast.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationScreenKt
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerKt
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupFormKt
import com.brarotro.conversations.sdk.ui.chat.list.paging.ChatItemsMapperKt
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.HtmlTextFieldKt
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.journeyapps.barcodescanner.BarcodeResult

import kotlin.time.Duration

import kotlinx.coroutines.toDelayMillis
import kotlinx.coroutines.internal.ExceptionsConstructorKt

// Shared callback wrapper around [callback]; [kind] selects which body runs.
class ChipsCallbackFactory(
    val callback: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 0 to 28 each have their own branch; every other kind, negative ones included, falls to
     * the else branch, which expects a Boolean.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 does no cast: value and callback go straight to invokeAndFilterNotNull, and its
        // result is returned unchanged.
        0 -> ChatItemsMapperKt.invokeAndFilterNotNull(value, callback)
        1 -> {
            val queue = value as Queue
            CreateConversationScreenKt.dispatchSetQueue(queue, callback)
        }
        2 -> {
            val queue = value as Queue
            CreateConversationScreenKt.dispatchSetQueueSelection(queue, callback)
        }
        // Kinds 3 to 5 pass callback first and the cast value second, the reverse of the queue
        // branches above.
        3 -> CreateConversationScreenKt.dispatchSetPriority(callback, value as Priority)
        4 -> CreateConversationScreenKt.dispatchSetStatus(callback, value as ConversationStatus)
        5 -> CreateConversationScreenKt.dispatchSetAssignee(callback, value as Agent)
        6 -> {
            val sender = value as SenderPickerItem.Value
            callback(CreateConversationContract.Action.SetFrom(sender))
            // Unit is returned explicitly so the branch result does not depend on what callback
            // returns.
            Unit
        }
        7 -> {
            val shouldFetch = value as Boolean
            // A false flag sends no action at all, so only a true value triggers a sender fetch.
            if (shouldFetch) callback(CreateConversationContract.Action.FetchSenders)
            Unit
        }
        8 -> {
            val query = value as String
            callback(CreateConversationContract.Action.FetchCustomers(query))
            Unit
        }
        9 -> {
            val destination = value as DestinationTextFieldItem
            callback(CreateConversationContract.Action.SetTo(destination))
            Unit
        }
        // Kinds 10 to 13 repeat kinds 6 to 9 for the email contract; kind 12 sends ToQuery where
        // kind 8 sends FetchCustomers.
        10 -> {
            val sender = value as SenderPickerItem.Value
            callback(CreateEmailConversationContract.Action.SetFrom(sender))
            Unit
        }
        11 -> {
            val shouldFetch = value as Boolean
            if (shouldFetch) callback(CreateEmailConversationContract.Action.FetchFrom)
            Unit
        }
        12 -> {
            val query = value as String
            callback(CreateEmailConversationContract.Action.ToQuery(query))
            Unit
        }
        13 -> {
            val destination = value as DestinationTextFieldItem
            callback(CreateEmailConversationContract.Action.SetTo(destination))
            Unit
        }
        14 -> {
            val subject = value as String
            callback(CreateEmailConversationContract.Action.SetSubject(subject))
            Unit
        }
        15 -> {
            val chips = value as ChipsTextFieldState
            callback(CreateEmailConversationContract.Action.SetCc(chips))
            Unit
        }
        16 -> {
            val chips = value as ChipsTextFieldState
            callback(CreateEmailConversationContract.Action.SetBcc(chips))
            Unit
        }
        17 -> {
            val chips = value as ChipsTextFieldState
            // Kinds 17 and 18 leave clearing the CC or BCC field to the form helper, which
            // receives callback and the current chips state.
            EmailMessageSetupFormKt.clearCcValue(callback, chips)
        }
        18 -> {
            val chips = value as ChipsTextFieldState
            EmailMessageSetupFormKt.clearBccValue(callback, chips)
        }
        19 -> {
            val result = value as BarcodeResult
            EnrolmentScreenKt.onBarcodeScanned(callback, result)
        }
        20 -> ExceptionsConstructorKt.b(callback, value as Throwable)
        // Kind 21 is the only branch that calls callback on the raw value and uses its result:
        // that result must be a Duration, which is converted to milliseconds for delaying.
        21 -> (callback(value) as Duration).toDelayMillis()
        22 -> {
            val fieldValue = value as TextFieldValue
            HtmlTextFieldKt.onHtmlTextFieldValueChange(callback, fieldValue)
        }
        23 -> {
            val htmlString = value as String
            HtmlTextFieldKt.onHtmlStringChange(callback, htmlString)
        }
        24 -> {
            val view = value as NavDrawerView
            NavDrawerKt.selectPrivateView(callback, view)
        }
        25 -> {
            val expanded = value as Boolean
            NavDrawerKt.onPrivateViewsExpanded(callback, expanded)
        }
        26 -> {
            val view = value as NavDrawerView
            NavDrawerKt.selectGlobalView(callback, view)
        }
        27 -> {
            val expanded = value as Boolean
            NavDrawerKt.onGlobalViewsExpanded(callback, expanded)
        }
        28 -> {
            val view = value as NavDrawerView
            NavDrawerKt.selectQueueView(callback, view)
        }
        else -> {
            // Kinds 24, 26 and 28 select a view, and kinds 25 and 27 report expansion; this branch
            // reports queue-view expansion for kind 29 and any unlisted kind.
            val expanded = value as Boolean
            NavDrawerKt.onQueueViewsExpanded(callback, expanded)
        }
    }
}
