/*
 * Wraps a captured text and callback as a one-argument function whose tag picks barcode-scan or
 * inline-image handling.
 */
package unnamed

import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract
import com.brarotro.conversations.sdk.ui.compose.onInlineImageInserted
import com.journeyapps.barcodescanner.BarcodeResult

/** Single-argument lambda capturing a callback and a text; the body is chosen by [tag]. */
class ScanResultListener(
    @JvmField val tag: Int,
    @JvmField val text: String,
    @JvmField val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (tag) {
            0 -> {
                val result = obj as BarcodeResult
                // Tag 0 wraps the captured text and scan result in a TokenScanned action for the
                // callback and returns Unit, ignoring the callback's result.
                val scanned = EnrolmentContract.Action.TokenScanned(text, result)
                callback.invoke(scanned)
                Unit
            }
            else -> onInlineImageInserted(callback, text, obj as String)
        }
    }
}
