/*
 * Maps a flow of triggers to a flow of call links: collecting it collects the upstream through
 * GenerateCallLinkCollector, which requests one link per trigger.
 */
package com.brarotro.conversations.sdk.views.chat.input

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GenerateCallLinkFlow(
    private val upstream: Flow<Unit>,
    private val fragment: ChatInputFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GenerateCallLinkCollector(collector, fragment))
    }
}
