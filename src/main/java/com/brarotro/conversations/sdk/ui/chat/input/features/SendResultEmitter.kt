package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.tag.SelectTagDialogFragment
import kotlinx.coroutines.flow.FlowCollector

// Awaits the fragment's send result and emits it
internal class SendResultEmitter(
    private val fragment: SelectTagDialogFragment,
) : suspend (FlowCollector<Boolean>) -> Unit {

    /**
     * Suspends until the fragment's send result completes, then emits exactly one value to the
     * collector.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(fragment.sendResult.await())
    }
}
