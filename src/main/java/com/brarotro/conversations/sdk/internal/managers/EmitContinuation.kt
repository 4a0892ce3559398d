/*
 * Forwards each value unchanged to the owning MappingFlowCollector2's emit.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class EmitContinuation(private val owner: MappingFlowCollector2) {
    suspend operator fun invoke(value: Any?) {
        owner.emit(value)
    }
}
