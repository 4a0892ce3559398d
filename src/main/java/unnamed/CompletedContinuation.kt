@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancelHandler

/**
 * Completed state of a cancellable continuation.
 *
 * @param result The value the continuation completed with.
 * @param cancelHandler Handler to be invoked on cancellation.
 * @param onCancellation Callback to be invoked on cancellation.
 * @param idempotentResume Token of an idempotent resume.
 * @param cancelCause Cause of the cancellation, if any.
 */
public data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable, value: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
