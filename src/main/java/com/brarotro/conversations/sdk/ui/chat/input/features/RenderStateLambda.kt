/*
 * Forwards each new view state to the view, which does the drawing.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState

internal fun RenderStateLambda(
    state: ChatInputViewState,
    view: ChatInputView,
) {
    view.renderState(state)
}
