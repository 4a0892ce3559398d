package com.brarotro.conversations.app.models.calls

import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack

/**
 * A video track as the call screen shows it: the track, what it carries, and whether it comes
 * from the peer.
 */
data class RtcVideoTrackUi(
    val track: RTCVideoTrack,
    val trackType: CMCallVideoTrackType,
    val isRemote: Boolean
)
