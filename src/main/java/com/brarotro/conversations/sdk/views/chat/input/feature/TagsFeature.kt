/*
 * Wires one tag-picking dialog into the chat input: init subscribes the click flows that open it
 * and the dialog's tag flow that writes the pick into view model state. Both run in the
 * lifecycle's coroutine scope and stop with it; clicks do nothing before init.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.views.chat.input.ChatInputViewModel
import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView
import com.brarotro.conversations.sdk.views.chat.input.tag.SelectTagDialog
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Chat input feature that lets the user select a Facebook message tag,
 * from the tags button or from the restriction view while in Facebook tag alert mode.
 */
internal class TagsFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
    context: Context,
    private val viewModel: ChatInputViewModel
) : Feature {
    /**
     * One instance is built per feature and reopened on every matching click.
     */
    private val tagDialog: SelectTagDialog = SelectTagDialog(context)

    override fun init(lifecycle: Lifecycle) {
        val scope = lifecycle.coroutineScope
        // Button clicks are throttled; restriction view clicks pass only while the mode is an
        // Alert whose alert mode is FacebookTag, and are dropped in any other mode.
        merge(
            binding.chatInputTagsButton.clicksThrottled(),
            binding.restrictionView.clicks
                .filter { (viewModel.mode as? ChatInputMode.Alert)?.alertMode == ConvRestrictionView.Mode.FacebookTag }
        ).onEach {
            tagDialog.show()
        }
            .launchIn(scope)

        tagDialog.selectedTag.onEach { tag ->
            tagDialog.dismiss()

            // Selecting a tag switches back to reply mode with the chosen tag
            viewModel.updateState {
                copy(
                    mode = ChatInputMode.Reply(),
                    facebookTag = tag
                )
            }
        }
            .launchIn(scope)
    }

    /**
     * This feature reacts to no chat input events.
     */
    override suspend fun handleChatInputEvents(event: ChatInputEvent) {}

    override fun onDetached() {
        // Keeps the dialog from staying open after the view detaches.
        tagDialog.dismiss()
    }
}
