/*
 * Maps a chosen attachment menu item to a picker, using the view's activity to start it through
 * the view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.getActivity

internal suspend fun AttachmentSelectionHandler(
    item: Int,
    vm: ChatInputViewModel,
    view: ChatInputView,
) {
    // Item 0 opens file selection and item 1 opens the camera; any other index, or a view with no
    // activity, does nothing.
    when (item) {
        0 -> view.getActivity()?.let { vm.startActivityForFiles(view, it) }
        1 -> { view.getActivity()?.let { vm.startActivityForCamera(view, it) } }
    }
}
