/*
 * Gives Java code one static call that detaches a LifecycleEventObserver from its Lifecycle; the
 * Lifecycle itself does the removal, and the helper keeps no state.
 */
package com.brarotro.conversations.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Undoes an observer registration: removes [LifecycleEventObserver] from the [Lifecycle] it was
 * added to, as [asFlow] does when its collector goes away.
 */
object LifecycleObserverDisposer {
    /** Returns [Unit] as an object, since Java callers hand the result on as a lambda's value. */
    @JvmStatic
    fun dispose(lifecycle: Lifecycle, observer: LifecycleEventObserver): Any {
        lifecycle.removeObserver(observer)
        return Unit
    }
}
