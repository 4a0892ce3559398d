/*
 * Makes a flow emit the tag dialog's send result once that result is ready.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.tag.SelectTagDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.tag.TagDialogEvent
import kotlinx.coroutines.flow.FlowCollector

// Awaits the fragment's send result and emits it
internal class SendResultEmitter(
    private val fragment: SelectTagDialogFragment,
) : suspend (FlowCollector<TagDialogEvent>) -> Unit {

    /**
     * Suspends until the fragment's sendResult is available, so the flow stays empty until then.
     */
    override suspend fun invoke(collector: FlowCollector<TagDialogEvent>) {
        // Emits exactly one value. If await throws, nothing is emitted.
        collector.emit(fragment.sendResult.await())
    }
}
