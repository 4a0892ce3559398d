/*
 * Builds the three macro view models from a cache and an SDK that are held in mutable fields of a
 * singleton. Both fields must be set before create is called, or create throws
 * IllegalArgumentException. clear resets them, so any creation after it fails until they are set
 * again.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosViewModel
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewViewModel
import com.brarotro.conversations.sdk.ui.chat.input.macros.tags.MacroTagsViewModel

internal object MacrosViewModelFactory : ViewModelProvider.Factory {

    var macrosCache: MacrosCache? = null
    var sdk: ConversationsMobile? = null

    /**
     * After this, any view model creation fails until both fields are set again.
     */
    fun clear() {
        macrosCache = null
        sdk = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fields are read once per call into locals, so every branch works with the same
        // non-null snapshot.
        val macrosCache = requireNotNull(this.macrosCache) { "macrosCache not set!" }
        val sdk = requireNotNull(this.sdk) { "ConversationsMobile SDK not set!" }

        return when {
            modelClass.isAssignableFrom(MacrosViewModel::class.java) -> MacrosViewModel(
                macrosCache = macrosCache,
                macrosManager = sdk.macros(),
                templatesManager = sdk.templates(),
            ) as T
            modelClass.isAssignableFrom(MacroPreviewViewModel::class.java) -> MacroPreviewViewModel(
                templatesManager = sdk.templates(),
                macrosCache = macrosCache,
                formsManager = sdk.forms(),
                tagsManager = sdk.tags(),
                queuesManager = sdk.queues(),
                agentsManager = sdk.agents()
            ) as T
            modelClass.isAssignableFrom(MacroTagsViewModel::class.java) -> MacroTagsViewModel(
                macrosCache = macrosCache,
                macrosManager = sdk.macros()
            ) as T
            else -> throw IllegalStateException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
    }
}
