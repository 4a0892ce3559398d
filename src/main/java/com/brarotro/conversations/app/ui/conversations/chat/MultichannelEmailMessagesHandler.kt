/*
 * Handles the chat view's email callbacks for a chat fragment. A tap on a message's more button
 * asks the conversation view model for the actions that fit the current conversation and the
 * message's type and direction, then shows them in a bottom sheet. The chosen action is routed by
 * the companion: composer actions navigate using the conversation id from the fragment arguments,
 * and draft deletion and marking unread go to the fragment's view model. Button-replacement
 * outcomes are only logged.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.ui.compose.screens.conversation.chat.EmailActionsBottomSheet
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.sdk.ui.chat.ChatView
import com.brarotro.conversations.sdk.ui.chat.email.model.DraftAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import timber.log.Timber

class MultichannelEmailMessagesHandler(
    private val chatFragment: ConversationChatFragment
) : ChatView.EmailMessagesHandler {

    override fun onEmailMoreButtonClicked(messageId: String, type: String, direction: String) {
        // The list depends on the conversation, type and direction, and is shown exactly as
        // returned.
        val allowedActions =
            chatFragment.conversationViewModel.getEmailBottomSheetActions(
                chatFragment.conversationViewModel.conversation,
                type,
                direction
            )
        EmailActionsBottomSheet.show(
            activity = chatFragment.requireActivity(),
            actions = allowedActions,
            onSelect = {
                handleEmailBottomSheetAction(
                    fragment = chatFragment,
                    messageId,
                    actionType = it
                )
            }
        )
    }

    override fun onReplacedEmailButtons() {
        Timber.d("Multichannel email messages buttons replaced.")
    }

    /**
     * Failure is only logged; no retry or user-facing message follows.
     */
    override fun onReplacedEmailButtonsFailed() {
        Timber.e("Failed to replace buttons in multichannel email messages.")
    }

    companion object {
        private fun handleEmailBottomSheetAction(
            fragment: ConversationChatFragment,
            messageId: String,
            actionType: EmailBottomSheetAction
        ) {
            // Every action that opens the composer shares one navigation; the composer gets the
            // message id and receives the action type itself.
            when (actionType) {
                EmailAction.REPLY,
                EmailAction.REPLY_ALL,
                DraftAction.EDIT,
                EmailAction.FORWARD,
                EmailAction.SHOW_AS_SOURCE,
                EmailAction.SHOW_AS_PLAIN_TEXT -> {
                    fragment.findNavController().navigateSafely(
                        ConversationChatFragmentDirections.goToEmailComposerForAction(
                            conversationId = fragment.args.conversationId,
                            messageId = messageId,
                            action = actionType
                        )
                    )
                }
                // Deleting a draft and marking unseen stay on this screen and pass only the
                // message id.
                DraftAction.DELETE -> {
                    fragment.viewModel.deleteDraft(messageId)
                }
                EmailAction.MARK_AS_UNREAD -> {
                    fragment.viewModel.markMessageAsUnseen(messageId = messageId)
                }
            }
        }
    }
}
