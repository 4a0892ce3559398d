/*
 * A singleton with no state, so every dialog can share the same instance. The index of the pressed
 * button is ignored.
 */
package unnamed

import android.content.DialogInterface

/**
 * Negative button of the update dialogs: closes the dialog and does nothing else.
 */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
