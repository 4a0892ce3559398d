/*
 * Fetches restrictions for the config's sender and channel and emits the resulting list once to
 * the given collector.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChatInputViewModel.RestrictionsFlow(collector: FlowCollector<List<RestrictedChannel>>) {
    collector.emit(
        sdk.conversations().getRestrictions(
            sender = config.from,
            destinations = setOf(config.to),
            channel = config.channel
        )
    )
}
