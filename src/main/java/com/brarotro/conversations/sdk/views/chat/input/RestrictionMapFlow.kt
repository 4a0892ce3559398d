package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each available channel to the input view state that follows from its restrictions.
 */
internal class RestrictionMapFlow(
    private val upstream: Flow<AvailableChannel>,
    private val viewModel: ChatInputViewModel,
    private val mode: ChatInputMode
) : Flow<ChatInputViewState> {
    override suspend fun collect(collector: FlowCollector<ChatInputViewState>) {
        // Each collect starts a fresh upstream collection with a new collector, so the mapping is
        // cold and repeats per collector.
        upstream.collect(RestrictionMapCollector(collector, viewModel, mode))
    }
}
