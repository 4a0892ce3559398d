/*
 * Reducer that sets the view state's mode to an alert holding the message as a custom restriction
 * mode. Other fields are copied unchanged.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView

internal class ShowAlertUpdate(
    private val message: String
) : (ChatInputViewState) -> ChatInputViewState {

    override fun invoke(state: ChatInputViewState): ChatInputViewState =
        state.copy(mode = ChatInputMode.Alert(ConvRestrictionView.Mode.Custom(message)))
}
