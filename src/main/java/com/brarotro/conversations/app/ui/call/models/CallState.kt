/*
 * An immutable snapshot of the call screen. Three flags are computed from stored fields rather
 * than kept alongside them, so they can never disagree with the tracks and hold time they read.
 */
package com.brarotro.conversations.app.ui.call.models

import com.brarotro.conversations.app.models.calls.CallFinishStatus
import com.brarotro.conversations.app.models.calls.RtcVideoTrackUi
import com.brarotro.conversations.app.ui.views.CallAlert
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack

/**
 * What the call screen shows of the active call. A finish status is set once the call is over;
 * onHoldStartTime is 0 while the call is not on hold.
 */
data class CallState(
    val isEstablished: Boolean = false,
    val isMuted: Boolean,
    val isRemoteMuted: Boolean,
    val peerName: String? = null,
    val peerNumber: String = "",
    val conversationId: String = "",
    val duration: Int,
    val isSpeakerOn: Boolean,
    val isFrontCamera: Boolean,
    val alertMode: CallAlert.Mode?,
    val isWebRtc: Boolean,
    val isPip: Boolean,
    val finishStatus: CallFinishStatus?,
    val showControls: Boolean,
    val onHoldStartTime: Long = 0L,
    val localVideoTrack: RTCVideoTrack?,
    val remoteVideoTrack: RtcVideoTrackUi?,
    val shouldShowControls: Boolean,
) {
    /**
     * Only checks that a local track exists, not whether it is enabled.
     */
    val isLocalVideo: Boolean
        get() = localVideoTrack != null

    /**
     * Same rule for the remote side: true whenever a remote track is present.
     */
    val isRemoteVideo: Boolean
        get() = remoteVideoTrack != null

    /**
     * Any positive start time means on hold. The default of 0, and any negative value, read as not
     * on hold.
     */
    val isOnHoldOn: Boolean
        get() = onHoldStartTime > 0L
}
