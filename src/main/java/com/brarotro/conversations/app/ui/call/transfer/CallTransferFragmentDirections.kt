/*
 * Offers this screen's navigation to the call status destination by delegating to the shared call
 * graph's directions.
 */
package com.brarotro.conversations.app.ui.call.transfer

import androidx.navigation.NavDirections
import com.brarotro.conversations.app.CallNavGraphDirections

class CallTransferFragmentDirections private constructor() {
    companion object {
        fun goToCallStatus(status: String): NavDirections =
            CallNavGraphDirections.goToCallStatus(status)
    }
}
