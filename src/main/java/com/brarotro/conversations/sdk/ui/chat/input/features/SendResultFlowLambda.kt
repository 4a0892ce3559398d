/*
 * Builds a flow body that suspends until the fragment's sendResult completes, then emits that
 * single result to the collector.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.template.SelectTemplateDialogFragment

import kotlinx.coroutines.flow.FlowCollector

class SendResultFlowLambda(private val fragment: SelectTemplateDialogFragment) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(fragment.sendResult.await())
    }
}
