/*
 * Links a coroutine to a CompletableFuture both ways. A normal result completes the future.
 * Cancellation or failure completes it exceptionally with the cause. apply ignores both of its
 * arguments, so any outcome of the future cancels the coroutine.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Job

class CompletableFutureCoroutine<T>(
    context: CoroutineContext,
    @JvmField val future: CompletableFuture<T>,
) : AbstractCoroutine<T>(context, true, true), BiFunction<T?, Throwable?, Unit> {
    override fun onCompleted(value: T) {
        FutureCompat.complete(future, value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        FutureCompat.completeExceptionally(future, cause)
    }

    // cancels the coroutine once the future completes
    override fun apply(t: T?, u: Throwable?) {
        cancel()
    }
}
