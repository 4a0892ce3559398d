/*
 * Adds accepting, declining and a displayable caller name for incoming calls.
 */
package com.brarotro.conversations.app.models.calls

import android.content.Context

interface CMIncomingCall: CMCall {
    /**
     * Calling with no argument passes null.
     */
    fun accept(callOptions: CMCallOptions? = null)

    fun decline()

    fun peer(context: Context): String
}
