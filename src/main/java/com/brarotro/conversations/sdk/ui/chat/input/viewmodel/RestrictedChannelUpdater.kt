package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel

/**
 * Stores the latest restricted channel on the view model.
 */
internal class RestrictedChannelUpdater(
    private val viewModel: ChatInputViewModel
) : suspend (RestrictedChannel) -> Unit {
    override suspend fun invoke(restrictedChannel: RestrictedChannel) {
        // Each emission overwrites the previous value, so only the most recent restricted channel
        // is kept.
        viewModel.restrictedChannel = restrictedChannel
    }
}
