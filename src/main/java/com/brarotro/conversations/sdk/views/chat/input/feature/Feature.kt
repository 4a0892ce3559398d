package com.brarotro.conversations.sdk.views.chat.input.feature

import androidx.lifecycle.Lifecycle
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode

/**
 * A part of the chat input that sets up its own UI and reacts to [ChatInputEvent]s
 * passed to it by the chat input.
 */
internal interface Feature {

    /**
     * Callback that feature can invoke to change the mode of chat input.
     */
    val setMode: (ChatInputMode) -> Unit

    /**
     * Initializes the feature.
     *
     * Features should retrieve their UI components, register their callbacks, and do other initialization work here.
     */
    fun init(lifecycle: Lifecycle)

    /**
     * Handles chat input events.
     *
     * Features decide which [ChatInputEvent]s they are interested in handling.
     */
    suspend fun handleChatInputEvents(event: ChatInputEvent)

    /**
     * Called when feature is in process of being removed from the chat input.
     *
     * Resources that were created during the initialization of the feature and are not automatically
     * cleaned up should be disposed here.
     */
    fun onDetached() {}
}
