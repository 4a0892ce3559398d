/*
 * Emits ChatLoaded through the view model and records it in a caller-owned boolean ref shared
 * across calls.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.ChatEvent
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import kotlin.jvm.internal.Ref

internal object ChatLoadedEmitter {
    suspend fun emit(
        chatLoadedFlag: Ref.BooleanRef,
        view: SocialChatView,
        viewModel: SocialChatViewModel
    ) {
        // Skips only when both hold; if the view no longer reports loaded, the event is emitted
        // again even with the flag set.
        if (chatLoadedFlag.element && view.isChatLoaded()) return
        viewModel.emitEvent(ChatEvent.ChatLoaded)
        chatLoadedFlag.element = true
    }
}
