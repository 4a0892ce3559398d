/*
 * For each Unit signal from upstream, asks the view model to generate a call link and emits it
 * downstream, so one trigger yields at most one link.
 */
package com.brarotro.conversations.sdk.views.chat.input

import kotlinx.coroutines.flow.FlowCollector

internal class GenerateCallLinkCollector(
    private val collector: FlowCollector<String>,
    private val fragment: ChatInputFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val callLink = fragment.viewModel.generateCallLink()
        // Only successfully generated links are passed on
        if (callLink != null) {
            collector.emit(callLink)
        }
    }
}
