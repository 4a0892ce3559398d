/*
 * Exposes the graph-wide goToCallStatus action for this fragment, passing the status through; the
 * private constructor leaves only the companion usable.
 */
package com.brarotro.conversations.app.ui.call

import androidx.navigation.NavDirections
import com.brarotro.conversations.app.CallNavGraphDirections

class CallDialPadFragmentDirections private constructor() {
    companion object {
        fun goToCallStatus(status: String): NavDirections = CallNavGraphDirections.goToCallStatus(status)
    }
}
