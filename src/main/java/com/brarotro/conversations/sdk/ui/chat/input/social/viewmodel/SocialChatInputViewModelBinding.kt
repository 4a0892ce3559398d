/*
 * Connects a social chat input view model to its input view and to the surrounding social chat.
 * bindView attaches each input feature to the view under the given lifecycle. connectTo feeds the
 * chat's main comment into the view model and forwards message edit clicks. It also scrolls the
 * chat after successful sends and toggles input visibility from whether a reply comment exists.
 * Each collection passes the view model's stored job to launchIfNotActive and writes the new job
 * back to the same field.
 */
package com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.features.bindAssignToMeFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindCheckRestrictionsFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindNoteFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindRenderStateFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindReplyMentionFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindSendMessageFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindSocialEditFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindSocialMaxCharCountFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindSocialSingleReplyFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindTemplateFeature
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.SocialChatViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

@ExperimentalCoroutinesApi
internal fun SocialChatInputViewModel.bindView(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    bindNoteFeature(view, viewLifecycleOwner)
    bindTemplateFeature(view, viewLifecycleOwner)
    bindReplyMentionFeature(view, viewLifecycleOwner)
    bindSocialEditFeature(view, viewLifecycleOwner)
    bindSocialSingleReplyFeature(view, viewLifecycleOwner)
    bindSocialMaxCharCountFeature(view, viewLifecycleOwner)
    bindAssignToMeFeature(view, viewLifecycleOwner)
    bindCheckRestrictionsFeature(view, viewLifecycleOwner)
    bindSendMessageFeature(view, viewLifecycleOwner)
    bindRenderStateFeature(view, viewLifecycleOwner)
}

@OptIn(ExperimentalCoroutinesApi::class)
internal fun SocialChatInputViewModel.connectTo(chatViewModel: SocialChatViewModel, chatView: SocialChatView, viewLifecycleOwner: LifecycleOwner) {
    // setMainComment feeds what SendSocialCommentAction reads through getMainComment; without it
    // every send fails on the missing postId or mainCommentId check.
    chatViewModel.mainCommentFlow
        .onEach { setMainComment(it) }
        .launchIfNotActive(mainCommentJob, viewLifecycleOwner, false) { mainCommentJob = it }

    // An edit click on a chat message passes that message to the view model's setEditComment.
    chatView.setMessageEditClickListener(this::setEditComment)

    // Only SendSuccess events scroll the chat to the end; SendError events leave the list where it
    // is.
    chatInputEvents.filterIsInstance<ChatInputEvent.SendSuccess>()
        .onEach { chatView.scrollToEnd() }
        .launchIfNotActive(scrollToEndJob, viewLifecycleOwner) { scrollToEndJob = it }

    // Once the chat is loaded and the conversation is known, follow whether a reply comment exists
    combine(
        chatViewModel.chatLoadedSignalFlow,
        conversationSubscription
    ) { _, _ -> }
        .flatMapLatest { chatViewModel.replyCommentExists }
        .onEach { ChatInputVisibilityHandler(this)(it) }
        .launchIfNotActive(inputVisibilityJob, viewLifecycleOwner) { inputVisibilityJob = it }
}
