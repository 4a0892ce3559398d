/*
 * Single shared object; its handler body is empty, so the reported class name, event data and
 * message are all dropped.
 */
package unnamed

import com.brasario.px.mobile.BrasarioPX
import com.brasario.px.mobile.ValueMap

/**
 * Exception handler for analytics identify calls whose failures are not acted on: it ignores them.
 */
object NoOpCallback : BrasarioPX.ExceptionHandler {
    override fun onExceptionOccurred(classname: String?, eventData: ValueMap?, errorMessage: String?) {
    }
}
