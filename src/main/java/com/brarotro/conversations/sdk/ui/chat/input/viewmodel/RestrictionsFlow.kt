package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun ChatInputViewModel.RestrictionsFlow(collector: FlowCollector<Any?>) {
    // Emits one restriction lookup for the configured sender, the single configured recipient and
    // channel.
    collector.emit(
        sdk.conversations().getRestrictions(
            from = config.from,
            to = setOf(config.to),
            channel = config.channel
        )
    )
}
