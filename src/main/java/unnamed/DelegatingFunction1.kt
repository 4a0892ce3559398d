/*
 * Packs many one-argument callbacks into one class. A captured target and an integer selector,
 * both fixed at construction, decide which handler runs on invoke. invoke casts the target and the
 * argument to the types that branch expects, forwards both, and returns whatever the handler
 * returns. Only branch 21 and the fallback branch do their work inline; the others call static or
 * top-level functions. A selector paired with a target or argument of the wrong type fails with
 * ClassCastException when invoked, not when constructed.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.db.BaseListConverter
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.models.calls.CallFinishStatus
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.app.models.calls.transfer.CallTransferType
import com.brarotro.conversations.app.repositories.ContactsRepoImpl
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment
import com.brarotro.conversations.app.ui.call.CallDialPadFragment
import com.brarotro.conversations.app.ui.call.CallViewModel
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment
import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentFragment
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToPstnNumberFragment
import com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueFragment
import com.brarotro.conversations.app.ui.conversations.chat.ChatState
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel
import com.brarotro.conversations.app.ui.conversations.handling.ConversationHandlingFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeAutocompleteDialogFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeDataSource
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment
import com.brarotro.conversations.app.ui.views.CircleImageButton
import com.brarotro.conversations.app.ui.views.input.ClickableField
import com.brarotro.conversations.app.utils.AppLifetimeSubscriber
import com.brarotro.conversations.app.utils.canNavigate
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.TimeZone
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.chat.ChatView
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.features.withAttachment
import com.brarotro.conversations.sdk.ui.chat.web.ChatWebView
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.onSwipeValueChange
import com.brarotro.conversations.sdk.ui.compose.bepo.onTextLayout
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import com.brarotro.webrtc.sdk.api.model.participant.Participant
import java.io.File
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

// One-argument lambda bound to a captured target; the body is picked by the selector.
class DelegatingFunction1(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Selectors 0 through 28 pick named branches. Any other value, negatives included, falls to
     * the navigation branch at the end. For example, DelegatingFunction1(fragment, 8) sends a
     * CombinedLoadStates argument to BaseCallTransferFragment.onLoadStatesChanged with fragment
     * cast to BaseCallTransferFragment.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> AgentProfileFragment.onTimeZoneSelected(target as AgentProfileFragment, p1 as TimeZone)
        1 -> canNavigate(target as NavDirections, p1 as NavDestination)
        2 -> AppLifetimeSubscriber.collectFlow(target as AppLifetimeSubscriber, p1 as Flow<*>)
        3 -> AssigneeAutocompleteDialogFragment.onAgentSelected(target as AssigneeAutocompleteDialogFragment, p1 as Agent)
        // The target here is a Ref.BooleanRef, a mutable boolean holder shared with whoever built
        // this callback, rather than a fragment. The argument is an Int result count.
        4 -> AssigneeAutocompleteDialogFragment.onResultCount(target as Ref.BooleanRef, p1 as Int)
        5 -> AssigneeDataSource.mapAgent(target as AssigneeDataSource, p1 as Agent)
        // The captured target is a File and the invoked argument is the ChatInputViewState it is
        // applied to, the reverse of the receiver-first shape of most branches.
        6 -> withAttachment(target as File, p1 as ChatInputViewState)
        7 -> AutocompleteDialogFragment.configureErrorSnackbar(target as RecyclerView.Adapter<*>, p1 as SnackbarBuilder)
        8 -> BaseCallTransferFragment.onLoadStatesChanged(target as BaseCallTransferFragment, p1 as CombinedLoadStates)
        // The argument is passed uncast, since the converter is typed with a star projection and
        // takes any item.
        9 -> BaseListConverter.convertItem(target as BaseListConverter<*>, p1)
        10 -> onSwipeValueChange(target as BepoSnackbarHostState, p1 as SwipeToDismissBoxValue)
        11 -> onTextLayout(target as MutableIntState, p1 as TextLayoutResult)
        12 -> BottomSheetChooser.onItemChosen(target as BottomSheetChooser<*>, p1)
        13 -> CallDialPadFragment.onCallChanged(target as CallDialPadFragment, p1 as CMCall)
        14 -> CallTransferToAgentFragment.onTransferTargetSelected(target as CallTransferToAgentFragment, p1 as CallTransferTo)
        15 -> CallTransferToPstnNumberFragment.onTransferTargetSelected(
            target as CallTransferToPstnNumberFragment,
            p1 as CallTransferTo
        )
        16 -> CallTransferToQueueFragment.onTransferTargetSelected(target as CallTransferToQueueFragment, p1 as CallTransferTo)
        // Branches 17 to 20 capture the value to apply: a participant, transfer type, state or
        // finish status. They receive the CallState or event builder it is applied to.
        17 -> CallViewModel.updateParticipant(target as Participant, p1 as CallState)
        18 -> CallViewModel.setTransferType(
            target as CallTransferType,
            p1 as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed
        )
        19 -> CallViewModel.copyCallState(target as CallState, p1 as CallState)
        20 -> CallViewModel.setFinishStatus(target as CallFinishStatus, p1 as CallState)
        21 -> {
            // cancels every channel, rethrowing the first failure with the rest suppressed
            val cause = p1 as Throwable?
            var error: Throwable? = null
            @Suppress("UNCHECKED_CAST")
            for (channel in target as Array<ReceiveChannel<*>>) {
                // Each channel is cancelled inside its own try, so a failure on one channel does
                // not skip the channels after it.
                try {
                    channel.cancelConsumed(cause)
                } catch (e: Throwable) {
                    if (error == null) {
                        error = e
                    } else {
                        // Later failures are attached to the first, so none are lost. If three
                        // channels fail, the first exception is thrown carrying two suppressed
                        // ones.
                        error.addSuppressed(e)
                    }
                }
            }
            // Thrown only after the loop has visited every channel in the array.
            if (error != null) {
                throw error
            }
            Unit
        }
        22 -> ChatView.setupWebView(target as ChatView, p1 as ChatWebView)
        // The target is typed as ImageView rather than CircleImageButton, so this branch accepts
        // any ImageView.
        23 -> CircleImageButton.applyTint(target as ImageView, p1 as ColorStateList)
        24 -> ClickableField.applyAttributes(target as ClickableField, p1 as TypedArray)
        25 -> ContactsRepoImpl.CallTransferNumbersDataSource.mapNumbers(
            target as ContactsRepoImpl.CallTransferNumbersDataSource,
            p1 as List<*>
        )
        26 -> ConversationChatFragment.onBackPressed(target as ConversationChatFragment, p1 as OnBackPressedCallback)
        // Branches 27 and 28 likewise capture the new conversation or status and receive the
        // ChatState it is set on.
        27 -> ConversationChatViewModel.setConversation(target as Conversation, p1 as ChatState)
        28 -> ConversationChatViewModel.setStatus(target as ConversationStatus, p1 as ChatState)
        else -> {
            // Fallback for any selector above 28 or below 0. The argument must be NavDirections,
            // and the target a ConversationHandlingFragment whose nav controller navigates through
            // navigateSafely.
            val directions = p1 as NavDirections
            (target as ConversationHandlingFragment).findNavController().navigateSafely(directions)
            // Unit keeps this block's result consistent with the other branches, which return
            // their handler's value.
            Unit
        }
    }
}
