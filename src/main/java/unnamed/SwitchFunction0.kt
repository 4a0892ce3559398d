/*
 * Runs one of many two-value actions chosen by kind, casting first and second to the types each
 * case needs. Kinds 0 to 28 have their own cases, and every other value falls to the drawer
 * selection. Casts to function and generic types check only the raw type, so a mismatched
 * parameter type fails later, when the value is called or read.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.platform.UriHandler
import com.google.accompanist.permissions.PermissionState
import com.brarotro.conversations.app.databinding.FragmentAgentProfileBinding
import com.brarotro.conversations.app.managers.AgentsPreferencesImpl
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.ConversationSearchParams
import com.brarotro.conversations.app.models.ConversationsError
import com.brarotro.conversations.app.models.EmailConversation
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.app.repositories.ContactsRepoImpl
import com.brarotro.conversations.app.repositories.ConversationsRepoImpl
import com.brarotro.conversations.app.repositories.FormsRepoImpl
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment
import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentFragment
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToPstnNumberFragment
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingViewModel
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.openFeedbackUrl
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.logoutAndRestart
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeAutocompleteDialogFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.AvailabilityAction
import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment
import com.brarotro.conversations.app.ui.conversations.list.ConversationsViewModel
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentStatus
import com.brarotro.conversations.app.usecase.conversations.InfoMessages
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.stopUploadsAndSaveDraft
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.launchImagePickerOrRequestPermission
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.bindMessages
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.notifyExpandedChanged
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewContract
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.invokeMacroIdCallback
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.invokeMenuItemCallback

/**
 * Shared no-argument action; [kind] selects which action runs on the two captured values.
 */
class SwitchFunction0(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * The result is whatever the chosen case yields: Unit for cases run only for their effect, or
     * a paging source, event or channel for others.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Argument roles differ per case. Some cases pass the owner first and others second,
            // as in kinds 1 and 3, so a new caller must match each case's order.
            0 -> AgentProfileFragment.bindViews(first as AgentProfileFragment, second as FragmentAgentProfileBinding)
            1 -> AgentsPreferencesImpl.saveAgent(first as GetAgent, second as AgentsPreferencesImpl)
            2 -> AssigneeAutocompleteDialogFragment.onUnavailableDialogConfirmed(first as AssigneeAutocompleteDialogFragment, second as AvailabilityAction)
            3 -> BaseConversationsListFragment.runMessageRedirect(first as ConversationsError, second as BaseConversationsListFragment)
            4 -> CallTransferToAgentFragment.transferToAgent(first as CallTransferToAgentFragment, second as CallTransferTo)
            5 -> CallTransferToPstnNumberFragment.transferCallToNumber(first as CallTransferToPstnNumberFragment, second as CallTransferTo)
            6 -> ChatInputViewModel.isRestrictedByChannelList(first as List<*>, second as ChatInputViewModel)
            7 -> ContactsRepoImpl.createContactsPagingSource(first as ContactsRepoImpl, second as String)
            8 -> {
                // The error goes through the view model's errorManager, tagged with the
                // conversations-handling screen. The resulting Error event is returned, not sent.
                val manager = (first as ConversationHandlingViewModel).errorManager
                val error = manager.handle(second as Throwable, AnalyticsManager.Screen.CONVERSATIONS_HANDLING)
                ConversationHandlingContract.Event.Error(error)
            }
            9 -> {
                // A null set makes invoke itself return null at once. Because second is cast only
                // inside the loop, an empty set never checks its type.
                val set = first as Set<*>? ?: return null
                var match: Any? = null
                for (item in set) {
                    // Picks the first channel whose from equals the sender's number. With channels
                    // from A and B and sender number B, the second channel is returned; with no
                    // match the result is null.
                    if ((item as AvailableChannel).from == (second as Sender).number) {
                        match = item
                        break
                    }
                }
                match as AvailableChannel?
            }
            10 -> {
                val set2 = first as Set<*>? ?: return null
                var match: Any? = null
                for (item in set2) {
                    // Matches on to. A null second makes channel?.to null, so the first channel
                    // whose to is null is returned.
                    val to = (item as AvailableChannel).to
                    val channel = second as AvailableChannel?
                    if (to == channel?.to) {
                        match = item
                        break
                    }
                }
                match as AvailableChannel?
            }
            // The error redirect takes the error first and the fragment second, like kind 3.
            11 -> ConversationsFragment.runErrorRedirect(first as ConversationsError, second as ConversationsFragment)
            12 -> ConversationsFragment.handleInfoMessageAction(first as InfoMessages.Message, second as ConversationsFragment)
            // Kinds 13 to 15 each build a different paging source from the repository and the
            // second value.
            13 -> ConversationsRepoImpl.createSearchPagingSource(first as ConversationsRepoImpl, second as ConversationSearchParams)
            14 -> ConversationsRepoImpl.createRelatedPagingSource(first as ConversationsRepoImpl, second as String)
            15 -> ConversationsRepoImpl.createMyWorkPagingSource(first as ConversationsRepoImpl, second as OrderOption)
            // Status loading takes the use case first and the view model second.
            16 -> ConversationsViewModel.loadAgentStatus(first as GetAgentStatus, second as ConversationsViewModel)
            17 -> CreateEmailConversationViewModel.handleCreateFailure(first as CreateEmailConversationViewModel, second as Throwable)
            18 -> {
                // draftId is null when the conversation has no draft and is passed on as null. The
                // OpenConversation event is returned for the caller to act on.
                val emailConversation = second as EmailConversation
                val conversation = emailConversation.conversation
                val draftId = emailConversation.draft?.id
                val args = (first as CreateEmailConversationViewModel).createNavArgs(conversation, draftId)
                CreateEmailConversationContract.Event.OpenConversation(args)
            }
            // Kinds 19 to 23 call top-level helpers. Their lambda casts check only the function's
            // arity, so a wrong parameter type fails only when the lambda is invoked.
            19 -> invokeMenuItemCallback(first as (Any?) -> Unit, second as DestinationTextFieldItem.Existing)
            20 -> stopUploadsAndSaveDraft(first as EmailMessageSharedViewModel, second as () -> Unit)
            21 -> launchImagePickerOrRequestPermission(first as PermissionState, second as ManagedActivityResultLauncher<String, *>)
            22 -> notifyExpandedChanged(first as (Any?) -> Unit, second as EmailHeaderState)
            23 -> bindMessages(first as Context, second as EmailMessagesContract.State)
            // The CameraPermissionRequested action is dispatched before the permission request is
            // launched, and the case yields Unit.
            24 -> {
                (first as (Any?) -> Unit).invoke(EnrolmentContract.Action.CameraPermissionRequested)
                (second as PermissionState).launchPermissionRequest()
                Unit
            }
            // Here the string comes first and the repository second, the reverse of kinds 7 and
            // 14.
            25 -> FormsRepoImpl.createFormsPagingSource(first as String, second as FormsRepoImpl)
            26 -> invokeMacroIdCallback(first as MacroPreviewContract.State, second as (Any?) -> Unit)
            27 -> openFeedbackUrl(first as UriHandler, second as String)
            28 -> logoutAndRestart(first as (Any?) -> Unit, second as Context)
            else -> {
                // Default case: sends SelectView for the drawer state's myWorkView through the
                // callback, so an unknown kind also selects that view. It yields Unit.
                val drawerState = second as NavDrawerContract.State
                (first as (Any?) -> Unit).invoke(NavDrawerContract.Action.SelectView(drawerState.myWorkView))
                Unit
            }
        }
    }
}
