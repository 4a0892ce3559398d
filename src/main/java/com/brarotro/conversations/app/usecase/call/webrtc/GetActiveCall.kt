package com.brarotro.conversations.app.usecase.call.webrtc

import com.brarotro.conversations.app.models.calls.CMCall

/**
 * Use case that exposes the current active call.
 */
interface GetActiveCall {
    /**
     * Gets the current active call, if any exists.
     *
     * @return The active call, or null if no active call exists.
     */
    operator fun invoke(): CMCall?
}
