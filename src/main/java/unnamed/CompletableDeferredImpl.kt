/*
 * A deferred that starts active and is attached to the given parent job. Outside code completes it
 * through complete or completeExceptionally, and await and onAwait suspend until that happens.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

class CompletableDeferredImpl(parent: Job?) : JobSupport(true), CompletableDeferred<Any?> {
  init {
    initParentJob(parent)
  }

  /**
   * Cancelling completes the job at once, since no body runs that needs waiting for.
   */
  override val onCancelComplete get() = true

  override suspend fun await(): Any? = awaitInternal()

  @Suppress("UNCHECKED_CAST")
  override val onAwait: SelectClause1<Any?> get() = onAwaitInternal as SelectClause1<Any?>

  override fun completeExceptionally(exception: Throwable): Boolean =
    makeCompleting(CompletedExceptionally(exception, false))

  /**
   * Returns false if the job is already completing or completed.
   */
  override fun complete(value: Any?): Boolean = makeCompleting(value)

  override fun getCompleted(): Any? = getCompletedInternal()
}
