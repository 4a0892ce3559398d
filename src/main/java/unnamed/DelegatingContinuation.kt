/*
 * Passes each resume straight to the wrapped continuation while exposing its own context, and
 * links to the delegate's frame for debugging.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DelegatingContinuation<in T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T>, CoroutineStackFrame {
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * Adds no element of its own to recovered stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
