/*
 * Suspending invokable that passes each view state on to the fragment's showState.
 */
package com.brarotro.conversations.sdk.views.chat.input

internal class ShowStateAdapter(
    private val receiver: ChatInputFragment
) {

    suspend operator fun invoke(state: ChatInputViewState) {
        receiver.showState(state)
    }
}
