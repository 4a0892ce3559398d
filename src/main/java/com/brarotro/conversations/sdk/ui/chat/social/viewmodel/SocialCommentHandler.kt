/*
 * Wires a social comment's post into the chat view: it shows the post, opens an image preview when
 * a post image is tapped, and, for posts with a post id outside Google Play, opens a
 * related-comments dialog on click. Both dialogs go through the view's activity fragment manager
 * and are skipped when no activity is found.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsDialogFragment
import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsViewStyle
import com.brarotro.conversations.sdk.ui.image.preview.ImagePreviewDialogFragment
import com.brarotro.conversations.sdk.ui.utils.getActivity

internal object SocialCommentHandler {
    fun handleComment(
        comment: SocialComment,
        view: SocialChatView,
        viewModel: SocialChatViewModel
    ) {
        val post = comment.post
        // A comment without a post changes nothing on the view, so no related-comments listener is
        // set either.
        if (post != null) {
            view.showSocialPost(post) { imageUrls, selectedImageIndex ->
                showImagePreview(view, imageUrls, selectedImageIndex)
            }

            val parentId = comment.postId
            if (parentId != null) {
                val channel = post.channel
                // Example: a Google Play post with postId "p1" maps to null and gets no listener,
                // while any other channel keeps "p1".
                val finalParentId = if (channel == MessageChannel.GOOGLE_PLAY) null else parentId
                if (finalParentId != null) {
                    view.setRelatedCommentsClickListener { style, relatedCommentsStyle ->
                        showRelatedComments(view, finalParentId, comment, viewModel, style, relatedCommentsStyle)
                    }
                }
            }
        }
    }

    fun showRelatedComments(
        view: SocialChatView,
        parentId: String,
        comment: SocialComment,
        viewModel: SocialChatViewModel,
        style: ChatListStyle,
        relatedCommentsStyle: RelatedCommentsViewStyle
    ) {
        // Returns silently when no activity is found, so the click then does nothing.
        val fragmentManager = view.getActivity()?.supportFragmentManager ?: return

        // The post id goes in as the first id and the comment's own parentId second; the
        // conversation value is read at click time, not when the listener was set.
        RelatedCommentsDialogFragment
            .newInstance(
                parentId,
                comment.parentId,
                viewModel.sdk.social(),
                viewModel.sdk.agents(),
                style,
                relatedCommentsStyle,
                viewModel.conversationFlow.value
            )
            .show(fragmentManager, "RelatedCommentsDialogFragmentTag")
    }

    fun showImagePreview(
        view: SocialChatView,
        imageUrls: Array<String>,
        selectedImageIndex: Int
    ) {
        // Without an activity there is no fragment manager and nothing is shown.
        view.getActivity()?.supportFragmentManager?.let {
            ImagePreviewDialogFragment.newInstance(imageUrls, selectedImageIndex).show(it, "imagePreview")
        }
    }
}
