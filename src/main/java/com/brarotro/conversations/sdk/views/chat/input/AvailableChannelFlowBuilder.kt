package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Builds a flow from [cacheFlow], or from [requestFlow] when there is no cache flow.
 * Each emitted channel is stored in the view model.
 */
internal class AvailableChannelFlowBuilder(
    private val cacheFlow: Flow<AvailableChannel>?,
    private val requestFlow: Flow<AvailableChannel>,
    private val viewModel: ChatInputViewModel
) {
    fun build(): Flow<AvailableChannel> {
        // A non-null cache flow fully replaces the request flow; the two are never merged. onEach
        // stores each channel before it reaches downstream collectors.
        return (cacheFlow ?: requestFlow).onEach(AvailableChannelCollector(viewModel))
    }
}
