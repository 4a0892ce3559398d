/*
 * Defines fixed ErrorCode values from the WebRTC SDK model, each pairing a numeric id with its
 * name and a readable description, for call handling to refer to.
 */
package com.brarotro.conversations.app.managers

import com.brarotro.webrtc.sdk.api.model.ErrorCode

object CallErrorCodes {
    /**
     * Id 0 covers success or an operator that returned no code, so it is not a failure.
     */
    val NO_ERROR = ErrorCode(
        id = 0,
        name = "NO_ERROR",
        description = "There is no error description provided. Mostly returned for successful delivery, or when error code was not returned by the operator."
    )

    val EC_ACTIVE_CALL_ON_INCOMING_CAL = ErrorCode(
        id = 5805,
        name = "EC_ACTIVE_CALL_ON_INCOMING_CAL",
        description = "The end user received an incoming call while they were on another active call."
    )

    /**
     * 5991 and 5990 sit next to each other: an unclassified WebRTC error versus a connection
     * error.
     */
    val EC_UNKNOWN_WEBRTC_ERROR = ErrorCode(
        id = 5991,
        name = "EC_UNKNOWN_WEBRTC_ERROR",
        description = "There has been an unknown WebRTC error.",
    )

    val EC_CONNECTION_ERROR = ErrorCode(
        id = 5990,
        name = "EC_CONNECTION_ERROR",
        description = "There has been a connection error.",
    )

    /**
     * Ids 5720 to 5723 form one run, covering peer connection and DTMF setup problems.
     */
    val EC_NO_PEER_CONNECTION = ErrorCode(
        id = 5720,
        name = "EC_NO_PEER_CONNECTION",
        description = "The peer connection hasn't been established.",
    )

    val EC_INVALID_DTMF_CONFIG_NO_AUDIO_TRACK = ErrorCode(
        id = 5721,
        name = "EC_INVALID_DTMF_CONFIG_NO_AUDIO_TRACK",
        description = "Invalid DTMF configuration (no audio track).",
    )

    val EC_DTMF_UNAVAILABLE = ErrorCode(
        id = 5722,
        name = "EC_DTMF_UNAVAILABLE",
        description = "DTMF options is not available.",
    )

    val EC_DTMF_INVALID_TONE = ErrorCode(
        id = 5723,
        name = "EC_DTMF_INVALID_TONE",
        description = "Invalid DTMF tone sent. Allowed tones are digits 1-9, * and #.",
    )

    val EC_CALL_TERMINATED = ErrorCode(
        id = 5806,
        name = "EC_CALL_TERMINATED",
        description = "Call terminated.",
    )

    /**
     * The 5800-series ids cover call outcomes: no answer (5800), an incoming call during an active
     * call (5805) and termination (5806).
     */
    val EC_NO_ANSWER = ErrorCode(
        id = 5800,
        name = "EC_NO_ANSWER",
        description = "The end user received the call but did not answer it.",
    )

    /**
     * 5603 lies outside the 57xx–59xx runs used by every other code here.
     */
    val EC_DECLINE = ErrorCode(
        id = 5603,
        name = "EC_DECLINE",
        description = "Destination does not wish to participate in the call or cannot do so.",
    )
}
