/*
 * Forwards a host lifecycle event unchanged to onHostLifecycleEvent, passing the view model and
 * view in that function's argument order.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import androidx.lifecycle.Lifecycle
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView

internal object LifecycleEventHandler {
    fun handle(event: Lifecycle.Event, viewModel: SocialChatViewModel, view: SocialChatView) {
        onHostLifecycleEvent(viewModel, event, view)
    }
}
