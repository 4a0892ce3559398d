/*
 * Emits the latest value per window: lastEmitTime holds the window's end; later values go out at
 * once and open a new window, earlier ones replace the pending value that is sent when the window
 * ends.
 */
package com.brarotro.conversations.common.utils

import android.os.SystemClock
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ThrottleLatestCollector<T>(
    private val lastEmitTime: Ref.LongRef,
    private val windowMillis: Int,
    private val downstream: FlowCollector<T>,
    private val pendingJob: Ref.ObjectRef<kotlinx.coroutines.Deferred<Unit>?>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        val now = SystemClock.uptimeMillis()
        // Returns the old end and, once it has passed, starts a new window from now.
        val scheduled = synchronized(lastEmitTime) {
            lastEmitTime.element.also { if (it < now) lastEmitTime.element = now + windowMillis }
        }

        if (scheduled >= now) {

            // Still inside the window: replace any pending value and deliver it when the window ends,
            // unless another emission has moved the window in the meantime.
            pendingJob.element?.cancel()
            // With 100 ms windows ending at 1100, values at 1040 and 1070 each restart the job;
            // only 1070's goes out at 1100.
            pendingJob.element = scope.async(Dispatchers.Default) {
                delay(scheduled - now)
                // Sends only if no direct emission moved the end meanwhile, then opens the next
                // window.
                val owns = synchronized(lastEmitTime) {
                    (scheduled == lastEmitTime.element).also {
                        if (it) lastEmitTime.element = SystemClock.uptimeMillis() + windowMillis
                    }
                }
                if (owns) {
                    withContext(context) {
                        downstream.emit(value)
                    }
                }
            }

        } else {
            downstream.emit(value)
            pendingJob.element?.cancel()
        }
    }

}
