package com.brarotro.conversations.app.ui.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger
import unnamed.ReceiverState

/**
 * Passes on the [ReceiverState] values of [upstream]. While
 * [ToField.ignoreValueUpdate] is set, the next value is dropped
 * and the flag is reset.
 */
internal class ToFieldValueFlow(
    private val upstream: Flow<ReceiverState>,
    private val field: ToField
) : Flow<ReceiverState> {
    override suspend fun collect(collector: FlowCollector<ReceiverState>) {
        upstream.collect { value ->
            val ignorePreviousValue = field.ignoreValueUpdate
            field.ignoreValueUpdate = false

            if (ignorePreviousValue) {
                Logger.tag(field.TAG.toString()).debug("Consumed flag. Next value update is locally ignored!")
            }

            if (!ignorePreviousValue) {
                collector.emit(value)
            }
        }
    }
}
