/*
 * Adapts a CancellableContinuationImpl<Boolean> to the coroutines Waiter interface.
 * Segment-and-index cancellation registration is forwarded to it, and it is also exposed as a
 * plain CancellableContinuation. The file-level suppression is needed to reach these internal
 * APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

class ContinuationWaiter(
  val continuationImpl: CancellableContinuationImpl<Boolean>,
) : Waiter {

  val continuation: CancellableContinuation<Boolean> = continuationImpl

  override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
    continuationImpl.invokeOnCancellation(segment, index)
  }
}
