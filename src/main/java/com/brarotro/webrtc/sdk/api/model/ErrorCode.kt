/*
 * Defines the SDK's error value as a Kotlin data class, with predefined codes in its companion
 * object. The data class bases equality on all three properties, so an ErrorCode built with a
 * known id but different text does not equal the predefined constant; compare ids when only the
 * number matters. name and description are nullable, so Java callers of getName() and
 * getDescription() must expect null.
 */
package com.brarotro.webrtc.sdk.api.model

/**
 * An error or hangup reason of the WebRTC SDK: a numeric id, a name and a description. The SDK's
 * generic codes are in the 10xxx range (MEDIA_ERROR is 10103, as the data channel reports it);
 * the EC_ codes share the ids of the application's codes of the same name (58xx call outcomes,
 * 599x connection and WebRTC failures, 5000 + SIP status for the SIP-derived ones).
 */
data class ErrorCode(val id: Int, val name: String?, val description: String?) {


    companion object {
        @JvmField
        val NO_ERROR = ErrorCode(0, "NO_ERROR", "There is no error.")

        @JvmField
        val NORMAL_HANGUP = ErrorCode(10000, "NORMAL_HANGUP", "The call was hung up normally.")

        @JvmField
        val EC_VOICE_USER_BUSY = ErrorCode(5486, "EC_VOICE_USER_BUSY", "The user is busy.")

        @JvmField
        val SERVICE_UNAVAILABLE = ErrorCode(10102, "SERVICE_UNAVAILABLE", "The service is unavailable.")

        @JvmField
        val MEDIA_ERROR = ErrorCode(10103, "MEDIA_ERROR", "There has been a media error.")

        @JvmField
        val EC_CALL_TERMINATED = ErrorCode(5806, "EC_CALL_TERMINATED", "The call has been terminated.")

        @JvmField
        val EC_CONNECTION_ERROR = ErrorCode(5990, "EC_CONNECTION_ERROR", "There has been a connection error.")

        @JvmField
        val EC_WEBRTC_ERROR = ErrorCode(5991, "EC_WEBRTC_ERROR", "There has been a WebRTC error.")

        @JvmField
        val NETWORK_ERROR = ErrorCode(10101, "NETWORK_ERROR", "There has been a network error.")
    }
}
