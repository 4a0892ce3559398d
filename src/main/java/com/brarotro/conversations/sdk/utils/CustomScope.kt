package com.brarotro.conversations.sdk.utils

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CustomScope(
    private val dispatcher: CoroutineDispatcher? = null,
    private val name: String? = null
) : CoroutineScope {

    /**
     * Builds a new context on every read, so each access gets its own `SupervisorJob` element
     * rather than sharing one.
     */
    override val coroutineContext: CoroutineContext
        get() {
            // With no name, the empty context adds nothing to the result.
            val coroutineName = this.name?.let { CoroutineName(it) } ?: EmptyCoroutineContext

            // Falls back to the IO dispatcher and adds a fresh job on every access
            val coroutineContext: CoroutineContext =
                (dispatcher ?: Dispatchers.IO).plus(SupervisorJob())

            // The name is added last, on top of the dispatcher.
            return coroutineContext.plus(coroutineName)
        }
}
