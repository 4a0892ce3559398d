/*
 * On cancellation, disposes the handle of every holder, in array order, and ignores the cause.
 */
package unnamed

import kotlinx.coroutines.CancelHandler

internal class DisposeHandlersOnCancel(
        val handles: Array<out HandleHolder>
) : CancelHandler {
    override fun invoke(cause: Throwable?) {
        disposeAll()
    }

    fun disposeAll() {
        handles.forEach { it.handle.dispose() }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
