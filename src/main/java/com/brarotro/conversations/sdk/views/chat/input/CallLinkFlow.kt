/*
 * Each collection collects the upstream anew and routes every call link through CallLinkCollector,
 * so the caller receives only links confirmed in its dialog.
 */
package com.brarotro.conversations.sdk.views.chat.input

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallLinkFlow(
    private val upstream: Flow<String>,
    private val fragment: ChatInputFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CallLinkCollector(collector, fragment))
    }
}
