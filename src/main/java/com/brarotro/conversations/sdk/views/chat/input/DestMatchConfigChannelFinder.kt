/*
 * Returns the first channel in a fixed list whose from, to and channel all equal the view model's
 * config, or null if none match.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel

/**
 * Finds the available channel that matches the configured from/to/channel
 */
internal class DestMatchConfigChannelFinder(
    private val channels: List<AvailableChannel>,
    private val viewModel: ChatInputViewModel
) : () -> AvailableChannel? {
    override operator fun invoke(): AvailableChannel? {
        // Config is read on each call, and find stops at the first match, so list order decides
        // between duplicates.
        return channels.find { channel ->
            channel.from == viewModel.config.from
                    && channel.to == viewModel.config.to
                    && channel.channel == viewModel.config.channel
        }
    }
}
