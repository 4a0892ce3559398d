/*
 * Turns one captured value and an integer tag into a one-argument function, so many different
 * callbacks share a single class. Each call picks a branch by tag, casts the captured target and
 * the incoming value to that branch's types, and forwards both to a screen, view or helper
 * function, returning whatever it returns. The tag is fixed at construction and must agree with
 * the real types of target and value; a mismatch or a null fails the cast and throws. Any tag
 * outside 0 to 25 falls to the email bottom sheet reducer.
 */
package unnamed

import android.content.SharedPreferences
import android.content.res.TypedArray
import android.view.View
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.google.android.gms.tasks.CancellationTokenSource
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.ui.call.OutgoingCallFragment
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeContract
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel
import com.brarotro.conversations.app.ui.compose.composables.assignee.searchAssignees
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueContract
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel
import com.brarotro.conversations.app.ui.compose.composables.queue.searchQueues
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.resumeOrPause
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewViewModel
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.executeScreenAction
import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerDialogFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueSelectAutocompleteDialogFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueUpdateAutocompleteDialogFragment
import com.brarotro.conversations.app.ui.views.input.ValidatedInput
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar
import com.brarotro.conversations.common.utils.ThrottleFirstOnClickListener
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatContent
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatView
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailMessageSetupGraph
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailActionsBottomSheetData
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailActionsBottomSheetReducer
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.AddAttachmentCoroutine
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.ApplyConversation
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.features.applyTagEvent
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogContentLambda
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.tag.TagDialogEvent
import com.brarotro.conversations.sdk.ui.chat.input.template.SelectTemplateDialogFragment
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsDialogFragment
import com.brarotro.conversations.sdk.ui.chat.social.paging.MapWithConversationLambda
import com.brarotro.conversations.sdk.ui.utils.applyNewLineFilter
import com.brarotro.conversations.sdk.ui.views.ProgressButton
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import kotlinx.coroutines.tasks.TasksKt

/** Single-argument lambda whose body is chosen by [tag]; [target] is the captured value. */
class LambdaDispatcher2(@JvmField val target: Any?, @JvmField val tag: Int) : Function1<Any?, Any?> {

    /**
     * Returns the forwarded call's result unchanged, so the caller must know which type the chosen
     * tag yields.
     */
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            // Argument order matters: every forwarding branch passes the captured target first and
            // the invoke argument second.
            0 -> OutgoingCallFragment.`hangupCall$lambda$0`(target as OutgoingCallFragment, value as CMCall)
            1 -> ProgressButton.`onAttributesRead$lambda$2`(target as ProgressButton, value as TypedArray)
            2 -> QueueSelectAutocompleteDialogFragment.`handleQueueSelected$lambda$2`(target as QueueSelectAutocompleteDialogFragment, value as Queue)
            3 -> QueueUpdateAutocompleteDialogFragment.`onQueueChosen$lambda$2`(target as QueueUpdateAutocompleteDialogFragment, value as Queue)
            4 -> RelatedCommentsDialogFragment.configureSnackbar(target as RelatedCommentsDialogFragment, value as SnackbarBuilder)
            // Here the captured value is a lifecycle state, not an owner object, and the scanner
            // view arrives as the argument.
            5 -> resumeOrPause(target as Lifecycle.State, value as DecoratedBarcodeView)
            // The captured target is cast unchecked to a two-argument function, so its parameter
            // types are not verified here.
            6 -> applyNewLineFilter(target as Function2<Any?, Any?, Any?>, value as TextFieldValue)
            7 -> SearchCustomerDialogFragment.`onCustomerSelected$lambda$2`(target as SearchCustomerDialogFragment, value as Customer)
            // Tags 8 and 10 receive the search text as the argument and the view model as the
            // capture.
            8 -> searchAssignees(target as SelectAssigneeViewModel, value as String)
            // Tags 9 and 11 capture an action and receive the current state, so one instance can
            // be applied to whichever state is current.
            9 -> SelectAssigneeViewModel.`setAssigneeState$lambda$3`(target as SelectAssigneeContract.Action, value as SelectAssigneeContract.State)
            10 -> searchQueues(target as SelectQueueViewModel, value as String)
            11 -> SelectQueueViewModel.`withSelectedQueue$lambda$3`(target as SelectQueueContract.Action, value as SelectQueueContract.State)
            12 -> SelectTemplateDialogFragment.`onTemplateClicked$lambda$2`(target as SelectTemplateDialogFragment, value as Template)
            13 -> {
                // Tag 13 is the only branch with its own body: it removes the entry named by the
                // captured holder's key from the editor and returns Unit, not the editor.
                val editor = value as SharedPreferences.Editor
                // The key is cast to String, so a non-string key throws; the removal takes effect
                // only once the caller applies or commits the editor.
                editor.remove((target as PreferenceKeyHolder).key as String)
                Unit
            }
            14 -> applyTagEvent(target as TagDialogEvent, value as ChatInputViewState)
            // Captures the cancellation source and receives the failure.
            15 -> TasksKt.c(target as CancellationTokenSource, value as Throwable)
            // Captures the wrapped click listener; the clicked view is the argument.
            16 -> ThrottleFirstOnClickListener.`dispatchClick$lambda$0`(target as View.OnClickListener, value as View)
            // Tags 1, 17 and 19 each receive a TypedArray from their view's attribute reading.
            17 -> TitleToolbar.`initFromAttributes$lambda$0`(target as TitleToolbar, value as TypedArray)
            18 -> executeScreenAction(target as TotpCodePreviewViewModel, value as TotpCodePreviewContract.Action)
            19 -> ValidatedInput.`onAttributesObtained$lambda$3`(target as ValidatedInput, value as TypedArray)
            // The captured target is cast to EmailChatView while the function lives on
            // EmailChatContent.
            20 -> EmailChatContent.`emitChatEvent$lambda$1`(target as EmailChatView, value as EmailChatEvent)
            21 -> AddAttachmentCoroutine.`appendAttachmentState$lambda$2`(target as AttachmentState, value as EmailMessageSharedContract.State)
            // The target is a Lazy of unknown element type, passed on without being read here.
            22 -> MapWithConversationLambda.`isOwnEditableMessage$lambda$0`(target as Lazy<*>, value as ChatItem.Message.Social)
            23 -> MacroPreviewDialogContentLambda.`sendMacroResult$lambda$1`(target as MacroPreviewDialogFragment, value as String)
            // Tags 21 and 24 combine a captured piece of data with the shared email message state
            // passed in.
            24 -> ApplyConversation.withConversation(target as ConversationGraphql, value as EmailMessageSharedContract.State)
            // Captures the navigation controller; the argument is the route string.
            25 -> EmailMessageSetupGraph.`navigateToRoute$lambda$0`(target as NavController, value as String)
            else -> EmailActionsBottomSheetReducer.applyBottomSheetData(target as EmailActionsBottomSheetData, value as EmailMessagesContract.State)
        }
    }
}
