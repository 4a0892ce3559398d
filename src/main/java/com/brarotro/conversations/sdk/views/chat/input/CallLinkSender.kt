/*
 * Passes a call link to the view model's send as an Input.Text, so it goes out as plain text.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.views.chat.input.data.Input

internal class CallLinkSender(
    private val fragment: ChatInputFragment
) {

    suspend operator fun invoke(callLink: String) {
        fragment.viewModel.send(Input.Text(callLink))
    }
}
