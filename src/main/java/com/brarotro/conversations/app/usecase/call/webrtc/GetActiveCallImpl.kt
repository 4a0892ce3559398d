/*
 * Reads the active call straight from CallManager without suspending; null means no call is
 * active.
 */
package com.brarotro.conversations.app.usecase.call.webrtc

import com.brarotro.conversations.app.managers.CallManager
import com.brarotro.conversations.app.models.calls.CMCall
import javax.inject.Inject

class GetActiveCallImpl @Inject constructor(private val callManager: CallManager) : GetActiveCall {
    override fun invoke(): CMCall? = callManager.getActiveCall()
}
