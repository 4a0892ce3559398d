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

    private val job = SupervisorJob()

    /**
     * Builds a new context on every read, with every access sharing the same `SupervisorJob`
     * element.
     */
    override val coroutineContext: CoroutineContext
        get() {
            // With no name, the empty context adds nothing to the result.
            val coroutineName = this.name?.let { CoroutineName(it) } ?: EmptyCoroutineContext

            // Falls back to the IO dispatcher and adds the shared job on every access
            val coroutineContext: CoroutineContext =
                (dispatcher ?: Dispatchers.IO).plus(job)

            // The name is added last, on top of the dispatcher.
            return coroutineContext.plus(coroutineName)
        }
}
