/*
 * Holds the settings for the next TemplateViewModel in mutable singleton fields, which callers set
 * before requesting the view model. create reads these fields, and clear resets them when
 * TemplateViewModel.onCleared calls it.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template

object TemplateViewModelFactory : ViewModelProvider.Factory {

    var showOnlyRegisteredTemplates: Boolean? = null
    var channel: MessageChannel? = null
    var sender: String? = null
    var templatesManager: TemplatesManager? = null
    var selectedTemplate: Template? = null

    fun clear() {
        showOnlyRegisteredTemplates = null
        channel = null
        sender = null
        templatesManager = null
        selectedTemplate = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The manager, the flag and the sender are required, and a missing one throws
        // IllegalArgumentException before the class is checked. channel and selectedTemplate may
        // stay null.
        val manager = templatesManager ?: throw IllegalArgumentException("Templates manager not set!")
        val showOnly = showOnlyRegisteredTemplates ?: throw IllegalArgumentException("Registered templates flag not set!")
        val senderName = sender ?: throw IllegalArgumentException("Sender not set!")
        if (modelClass.isAssignableFrom(TemplateViewModel::class.java)) {
            return TemplateViewModel(manager, senderName, showOnly, channel, selectedTemplate) as T
        }
        // Thrown for any requested class that is neither TemplateViewModel nor one of its
        // supertypes.
        throw IllegalStateException("Unknown ViewModel class")
    }
}
