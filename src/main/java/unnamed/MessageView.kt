/*
 * Implementers decide how the message appears; a null anchor means no anchor view.
 */
package unnamed

import android.view.View

/**
 * A screen that can show a snackbar message, optionally anchored above a view, for the given
 * Snackbar duration.
 */
interface MessageView {
    fun showSnackbar(msg: String, anchor: View?, duration: Int)
}
