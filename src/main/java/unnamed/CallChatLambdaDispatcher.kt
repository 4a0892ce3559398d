package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.call.CallViewModel
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.compose.composables.ignoreValueChange
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.views.button.CircleImageButton
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.ui.chat.ChatView
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.toRange
import com.brarotro.conversations.sdk.ui.chat.list.paging.acceptAll
import com.brarotro.conversations.sdk.ui.chat.list.paging.agentIdIfNameMissing
import com.brarotro.conversations.sdk.ui.chat.list.paging.eventAgentIds
import com.brarotro.conversations.sdk.ui.chat.list.paging.noteAgentIds
import com.brarotro.conversations.sdk.ui.chat.web.ChatJavascriptClientImpl
import com.brarotro.conversations.sdk.ui.chat.web.ChatWebView
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.ignoreClickableEmptyStateChange
import com.brarotro.conversations.sdk.ui.compose.ignoreClickableTextFieldStateChange
import com.brarotro.conversations.sdk.ui.compose.ignoreChipsTextFieldPreviewStateChange
import com.brarotro.conversations.sdk.ui.compose.ignoreEmptyEnabledStateChange
import com.brarotro.conversations.sdk.ui.compose.ignoreErrorStateChange
import com.brarotro.conversations.sdk.ui.compose.mapValueToChipOrNull
import kotlin.text.MatchResult

/** Single-argument lambda without captured values; the body is chosen by [tag]. */
class CallChatLambdaDispatcher(@JvmField val tag: Int) : Function1<Any?, Any?> {

    /**
     * No value is captured, so each branch depends on the argument alone; an unknown tag falls to
     * the last branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (tag) {
            0 -> CallViewModel.`trackSpeaker$lambda$77`(value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed)
            1 -> CallViewModel.`trackMute$lambda$73`(value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed)
            2 -> CallViewModel.`applyEstablished$lambda$22`(value as CallState)
            3 -> CallViewModel.`applyControlsVisibility$lambda$10`(value as CallState)
            4 -> CallViewModel.`applyAudioUnmuted$lambda$26`(value as CallState)
            5 -> CallViewModel.`applyReconnectingAlert$lambda$44`(value as CallState)
            6 -> CallViewModel.`applyReconnectedAlertCleared$lambda$46`(value as CallState)
            7 -> CallViewModel.`applyCameraVideoRemoved$lambda$31`(value as CallState)
            // Tags 8, 9 and 11 call one method on the event builder and return Unit, not the
            // builder.
            8 -> {
                (value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed).agentNetworkIssue()
                Unit
            }
            9 -> {
                (value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed).hold()
                Unit
            }
            // copies the state with only the current time replaced
            10 -> CallState.`copy$default`(value as CallState, false, false, false, null, null, null, 0, false, false,
                null, false, false, null, false, System.currentTimeMillis(), null, null, false, 245759, null)
            // Same pattern as tags 8 and 9, marking the video stop or start feature.
            11 -> {
                (value as AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed).stopStartVideo()
                Unit
            }
            12 -> agentIdIfNameMissing(value as ConversationEvent)
            13 -> noteAgentIds(value as Note)
            // The argument is passed without a cast, so any value, null included, is accepted
            // here.
            14 -> acceptAll(value)
            15 -> eventAgentIds(value as String)
            16 -> ChatJavascriptClientImpl.`chatMessagesCountError$lambda$29`(value as Throwable)
            17 -> toRange(value as MatchResult)
            18 -> ChatView.`hideWebViewForLoading$lambda$20`(value as ChatWebView)
            19 -> ChatView.onWebViewShown(value as ChatWebView)
            20 -> ChatView.`hideWebViewForError$lambda$22`(value as ChatWebView)
            21 -> ignoreClickableEmptyStateChange(value as ChipsTextFieldState)
            22 -> ignoreClickableTextFieldStateChange(value as ChipsTextFieldState)
            23 -> ignoreChipsTextFieldPreviewStateChange(value as ChipsTextFieldState)
            24 -> mapValueToChipOrNull(value as TextFieldValue)
            25 -> ignoreEmptyEnabledStateChange(value as ChipsTextFieldState)
            26 -> ignoreErrorStateChange(value as ChipsTextFieldState)
            // The argument is cast to a nullable Int, so a null value reaches the callee instead
            // of failing.
            27 -> CircleImageButton.`currentValue$lambda$15`(value as Int?)
            28 -> ignoreValueChange(value as String)
            else -> {
                // The cast only checks the argument's type; the action is otherwise dropped and
                // Unit is returned.
                value as CreateEmailConversationContract.Action
                Unit
            }
        }
    }
}
