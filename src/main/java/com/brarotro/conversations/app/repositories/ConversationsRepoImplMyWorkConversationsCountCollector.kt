/*
 * Forwards only non-null totalCount values to the wrapped Int collector and silently skips null
 * counts.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationCountGraphql

import kotlinx.coroutines.flow.FlowCollector

class MyWorkConversationsCountFlowCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if any other type is emitted.
        val countNotNull = (value as ActiveConversationCountGraphql).totalCount
        if (countNotNull != null) {
            collector.emit(countNotNull)
        }
    }
}
