/*
 * Wraps an incoming SDK WebRTC call, forwarding accept and decline and naming the caller.
 */
package com.brarotro.conversations.app.models.calls

import android.content.Context

import com.brarotro.conversations.common.R
import com.brarotro.webrtc.sdk.api.call.IncomingWebrtcCall

class CMIncomingWebrtcCallImpl(private val activeCall: IncomingWebrtcCall) :
    BaseCMWebrtcCall(activeCall), CMIncomingWebrtcCall {
    /**
     * A null callOptions accepts with the SDK's own defaults rather than CMCallOptions' defaults.
     */
    override fun accept(callOptions: CMCallOptions?) {
        if (callOptions != null) {
            activeCall.accept(callOptions.toWebrtcCallOptions())
        } else {
            activeCall.accept()
        }
    }

    override fun decline() {
        activeCall.decline()
    }

    /**
     * Blank strings count as missing, so identifier is used when displayIdentifier is blank.
     */
    override fun peer(context: Context) = activeCall.counterpart()?.displayIdentifier()?.takeIf(String::isNotBlank)
        ?: activeCall.counterpart()?.identifier()?.takeIf(String::isNotBlank)
        ?: context.getString(R.string.unknown_customer)
}
