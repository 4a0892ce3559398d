/*
 * Sends the input's text as a comment on the main comment's post. It updates the comment being
 * edited or creates a reply. The view model supplies the context, and the outcome goes back as a
 * view model event. Input stays disabled and loading for the whole call.
 */
package com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.chat.social.paging.mentions

internal class SendSocialCommentAction(
    private val viewModel: SocialChatInputViewModel,
    private val input: Input
) {

    /**
     * Every exception inside runCatching, including the error() checks, becomes a SendError event
     * instead of propagating to the caller.
     */
    suspend operator fun invoke() {
        viewModel.updateState { copy(isEnabled = false, isLoading = true) }

        runCatching {
            val mainComment = viewModel.getMainComment()
            val postId = mainComment?.postId
            val mainCommentId = mainComment?.id

            // A null main comment makes both ids null, so this check also fails when no main
            // comment has been set.
            if (postId.isNullOrBlank() || mainCommentId.isNullOrBlank()) {
                error("Missing postId or mainCommentId.")
            }

            if (viewModel.isEditMode) {
                // Reads the latest edit comment from replayCache without suspending; its existing
                // mentions are carried into the update.
                val comment = viewModel.editComment.replayCache.firstOrNull()
                val editCommentId = comment?.id
                val data = input.toSocialCommentData(
                    postId = postId,
                    mainCommentId = mainCommentId,
                    mentions = comment?.attachments.mentions
                )

                if (editCommentId.isNullOrBlank()) {
                    error("Missing editCommentId.")
                }

                viewModel.sdk.social().updateSocialComment(editCommentId, data)
            } else {
                val data = input.toSocialCommentData(
                    postId = postId,
                    mainCommentId = mainCommentId,
                    mentions = viewModel.replyMention.value?.let { setOf(it) }
                )

                viewModel.sdk.social().createSocialComment(data)
            }
        }.onSuccess { result ->
            // A comment the manager could not create (null) gives no success event.
            result?.let { viewModel.emitEvent(ChatInputEvent.SendSuccess.SocialComment(it)) }
        }.onFailure {
            viewModel.emitEvent(ChatInputEvent.SendError.SocialComment(it))
        }

        // Runs on both success and failure, since runCatching keeps a failure from skipping this
        // step.
        viewModel.updateState { copy(isEnabled = true, isLoading = false) }
    }
}
