package com.brarotro.conversations.sdk.models.messages

/**
 * Status of a voice call.
 */
public enum class CallStatus {
    STARTED,

    /**
     * Declaration order sets ordinal values, so reordering constants changes any ordinal-based
     * encoding.
     */
    ESTABLISHED,

    FINISHED,

    TRANSFERRED,

    INITIALIZED,

    PENDING,
}
