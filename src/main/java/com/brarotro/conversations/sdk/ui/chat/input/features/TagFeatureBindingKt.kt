/*
 * Connects the chat input's tag button to a tag-picking dialog and stores the chosen tag in the
 * view model state. bindTagFeature builds one event flow from a dialog already found under the
 * "Tags" fragment tag, plus button and alert clicks, where each click opens a new dialog through
 * getDialogResult. Every result goes through handleTagEvents, which sets Reply mode and the
 * selected tag or ignores a dismissal.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView
import com.brarotro.conversations.sdk.ui.chat.input.tag.SelectTagDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.tag.TagDialogEvent
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal fun BaseChatInputViewModel.bindTagFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    view.isTagFeatureEnabled = true

    val activity = view.getActivity()
    val activityFragmentManager = activity?.supportFragmentManager
    // getDialogResult shows dialogs under this same "Tags" tag, so a dialog already on screen when
    // binding runs is found here and its result is still collected.
    val selectTagDialogFragment = activityFragmentManager?.findFragmentByTag("Tags") as? SelectTagDialogFragment
    // Result of a tag dialog that is already showing
    val dialogFlow = selectTagDialogFragment?.let { fragment ->
        flow { emit(fragment.sendResult.await() ?: TagDialogEvent.Dismissed) }
    } ?: emptyFlow()
    val selectTagEvents = merge(
        dialogFlow,
        merge(
            view.tagButtonClicks,
            view.alertViewClicks.filter {
                (mode as? ChatInputMode.Alert)?.alertMode == AlertView.Mode.FacebookSessionExpired
            }
        ).map {
            // Runs once per click and suspends until the shown dialog sends a result; a null
            // result counts as Dismissed.
            getDialogResult(view)
        }
    )

    // The launched job is written to tagJob, which is passed back to launchIfNotActive on the next
    // bind.
    selectTagEvents.onEach(this::handleTagEvents).flowOn(Dispatchers.Main).launchIfNotActive(tagJob, viewLifecycleOwner) {
        tagJob = it
    }
}

internal fun BaseChatInputViewModel.handleTagEvents(event: TagDialogEvent) {
    when (event) {
        is TagDialogEvent.Tag -> updateState { copy(mode = ChatInputMode.Reply(), selectedTag = event.tag) }
        is TagDialogEvent.Dismissed -> {}
    }
}

internal suspend fun BaseChatInputViewModel.getDialogResult(view: ChatInputView): TagDialogEvent {
    val fragmentManager = view.getActivity()?.supportFragmentManager ?: return TagDialogEvent.Dismissed

    // The dialog starts from the tag currently held in chatInputState.
    val selectTagDialogFragment = SelectTagDialogFragment(chatInputState.value.selectedTag)
    selectTagDialogFragment.show(fragmentManager, "Tags")
    return selectTagDialogFragment.sendResult.await() ?: TagDialogEvent.Dismissed
}
