/*
 * Adapts the SDK's incoming application call to CMIncomingAppCall. It reuses BaseCMAppCall for
 * shared behaviour and adds accepting, declining and a readable caller name.
 */
package com.brarotro.conversations.app.models.calls

import android.content.Context

import com.brarotro.conversations.common.R
import com.brarotro.webrtc.sdk.api.call.IncomingApplicationCall

class CMIncomingAppCallImpl(private val activeCall: IncomingApplicationCall):
    BaseCMAppCall(activeCall), CMIncomingAppCall {
    override fun accept(callOptions: CMCallOptions?) {
        // Without options the no-argument SDK accept is used.
        if (callOptions != null) {
            activeCall.accept(callOptions.toApplicationCallOptions())
        } else {
            activeCall.accept()
        }
    }

    override fun decline() {
        activeCall.decline()
    }

    /**
     * Picks the first non-blank value from display name, then sender, then a localized fallback.
     * For example, a display name of "  " and a sender of "123" give "123".
     */
    override fun peer(context: Context) = activeCall.fromDisplayName()?.takeIf(String::isNotBlank)
                    ?: activeCall.from()?.takeIf(String::isNotBlank)
                    ?: context.getString(R.string.unknown_customer)
}
