package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.messages.single.SingleSendMessageData
import com.brarotro.conversations.sdk.views.chat.input.data.Input
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the message data created for [input] on each available channel,
 * skipping channels for which no data is created.
 */
internal class CreateMessageMapNotNullCollector(
    private val collector: FlowCollector<SingleSendMessageData>,
    private val viewModel: ChatInputViewModel,
    private val input: Input
) : FlowCollector<AvailableChannel> {
    override suspend fun emit(value: AvailableChannel) {
        // A null result from createMessageData emits nothing, so channels without message data
        // produce no downstream item rather than an error.
        viewModel.createMessageData(value, input)?.let { collector.emit(it) }
    }
}
