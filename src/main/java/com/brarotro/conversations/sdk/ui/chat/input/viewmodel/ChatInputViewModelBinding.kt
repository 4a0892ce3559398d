/*
 * Connects a ChatInputViewModel to a ChatInputView by calling one bind function per input feature,
 * each given the same view and lifecycle owner. Nine features can be left out through boolean
 * flags, all of which default to true. Five more are always bound, after the optional ones, in the
 * fixed order shown, ending with the render-state binding.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.features.bindAssignToMeFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindAttachmentFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindCallLinkFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindCheckRestrictionsFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindLocationFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindMacrosFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindMaxCharCountFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindNoteFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindRecordAudioFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindRenderStateFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindSendMessageFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindTagFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindTemplateFeature
import com.brarotro.conversations.sdk.ui.chat.input.features.bindTypingEventFeature
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Each flag only decides whether its feature's bind call runs, so passing false leaves nothing
 * from that feature attached to this view and lifecycle.
 */
@ExperimentalCoroutinesApi
fun ChatInputViewModel.bindView(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner,
    withNoteFeature: Boolean = true,
    withTemplateFeature: Boolean = true,
    withTagFeature: Boolean = true,
    withLocationFeature: Boolean = true,
    withCallLinkFeature: Boolean = true,
    withRecordAudioFeature: Boolean = true,
    withAttachmentFeature: Boolean = true,
    withTypingEventFeature: Boolean = true,
    withMacrosFeature: Boolean = true
) {
    if (withNoteFeature) bindNoteFeature(view, viewLifecycleOwner)
    if (withTemplateFeature) bindTemplateFeature(view, viewLifecycleOwner)
    if (withTagFeature) bindTagFeature(view, viewLifecycleOwner)
    if (withLocationFeature) bindLocationFeature(view, viewLifecycleOwner)
    if (withCallLinkFeature) bindCallLinkFeature(view, viewLifecycleOwner)
    if (withRecordAudioFeature) bindRecordAudioFeature(view, viewLifecycleOwner)
    if (withAttachmentFeature) bindAttachmentFeature(view, viewLifecycleOwner)
    if (withTypingEventFeature) bindTypingEventFeature(view, viewLifecycleOwner)
    if (withMacrosFeature) bindMacrosFeature(view, viewLifecycleOwner)

    // These five have no flag and are bound for every call, always after whichever optional
    // features were bound above.
    bindAssignToMeFeature(view, viewLifecycleOwner)
    bindMaxCharCountFeature(view, viewLifecycleOwner)
    bindCheckRestrictionsFeature(view, viewLifecycleOwner)
    bindSendMessageFeature(view, viewLifecycleOwner)
    bindRenderStateFeature(view, viewLifecycleOwner)
}
