package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel

/**
 * Stores each emitted available [channel] in the view model.
 */
internal class AvailableChannelCollector(private val viewModel: ChatInputViewModel) : suspend (AvailableChannel) -> Unit {
    override suspend operator fun invoke(channel: AvailableChannel) {
        // Each emission overwrites the previous cached channel, so the view model keeps only the
        // latest one.
        viewModel.cachedChannel = channel
    }
}
