/*
 * Keeps the action button's mode in step with the input: each completed edit maps the view model's
 * current mode through the fragment and applies the result to the button.
 */
package com.brarotro.conversations.sdk.views.chat.input

import android.text.Editable
import android.text.TextWatcher
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding

internal class ActionButtonTextWatcher(
    private val binding: WidgetChatInputViewBinding,
    private val fragment: ChatInputFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing to do
    }

    override fun afterTextChanged(s: Editable?) {
        // Only this callback acts, so the button is updated once per edit, after the change has
        // been applied.
        binding.actionButton.setMode(fragment.toActionButtonMode(fragment.viewModel.mode))
    }
}
