/*
 * Holds one tag in a process-wide object, so the next TagsViewModel it creates starts with that
 * tag selected. Callers set selectedTag before the model is requested, and TagsViewModel.onCleared
 * sets it back to null.
 */
package com.brarotro.conversations.sdk.ui.chat.input.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarotro.conversations.sdk.models.messages.MessageTag

internal object TagsViewModelFactory : ViewModelProvider.Factory {

    var selectedTag: MessageTag? = null

    fun clear() {
        selectedTag = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(TagsViewModel::class.java)) {
            TagsViewModel(selectedTag = selectedTag) as T
        } else {
            throw IllegalStateException("Unknown ViewModel class")
        }
    }
}
