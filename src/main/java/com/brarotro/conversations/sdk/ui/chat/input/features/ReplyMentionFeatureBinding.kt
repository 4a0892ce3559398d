/*
 * Keeps a selected reply mention at the front of the chat input text. Three flows are tied to the
 * view lifecycle: text changes re-highlight the mention, new mention values stick it to the view,
 * and successful social comment sends put it back. Each launch stores its job in its own
 * view-model field, which is handed in again on the next bind.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal fun ChatInputView.addReplyMention(replyMention: ChatMention) {
    val currentMessage = message
    // Prefix check only: with mention text "@ann", message "hi" becomes "@ann hi", while "@ann hi"
    // is only highlighted, so the mention is not prepended again.
    if (!currentMessage.startsWith(replyMention.text)) {
        setMessage(
            "${replyMention.text} ${currentMessage}",
            replyMention
        )
    } else {
        highlightMentions(replyMention)
    }
}

/**
 * All reply mention handling in one place.
 */
fun SocialChatInputViewModel.bindReplyMentionFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner
) {
    /**
     * If there is a selected reply mention, highlight it.
     */
    view.messageChanges
        .filter { !isEditMode }
        .mapNotNull { replyMention.value }
        .onEach { HighlightMentionLambda(it, view) }
        .launchIfNotActive(highlightMentionJob, viewLifecycleOwner) {
            // Text changes in edit mode are dropped, and the mention is read from
            // replyMention.value at each change.
            highlightMentionJob = it
        }

    /**
     * Stick reply mention to an input view.
     */
    replyMention
        .filterNotNull()
        .onEach { ReplyMentionLambda(it, view) }
        .launchIfNotActive(replyMentionJob, viewLifecycleOwner) {
            // A null mention never reaches ReplyMentionLambda.
            replyMentionJob = it
        }

    /**
     * When a comment is sent successfully, add the reply mention again.
     */
    chatInputEvents
        .filterIsInstance<ChatInputEvent.SendSuccess.SocialComment>()
        .mapNotNull { replyMention.value }
        .onEach(AddReplyMentionLambda(view))
        .launchIfNotActive(replyMentionEventsJob, viewLifecycleOwner) {
            // A send success is dropped if no mention is set at that moment.
            replyMentionEventsJob = it
        }
}
