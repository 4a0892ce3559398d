/*
 * A cold flow that turns each upstream available channel into send data for one fixed input,
 * skipping channels for which the view model returns null.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.messages.single.SingleSendMessageData
import com.brarotro.conversations.sdk.views.chat.input.data.Input
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each available channel to the message data for [input], dropping null results.
 */
internal class CreateMessageMapNotNullFlow(
    private val upstream: Flow<AvailableChannel>,
    private val viewModel: ChatInputViewModel,
    private val input: Input
) : Flow<SingleSendMessageData> {
    override suspend fun collect(collector: FlowCollector<SingleSendMessageData>) {
        // Each collect call collects upstream again through a new collector that passes only
        // non-null results downstream.
        upstream.collect(CreateMessageMapNotNullCollector(collector, viewModel, input))
    }
}
