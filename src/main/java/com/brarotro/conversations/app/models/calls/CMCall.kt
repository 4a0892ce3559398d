/*
 * Declares the operations the app uses on any active call, whatever its kind: media toggles, track
 * access, timing, status, DTMF and listener registration. BaseCMWebrtcCall implements it by
 * forwarding to the SDK call. Methods annotated @Throws may raise ActionFailedException, which the
 * annotation makes visible to Java callers.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.conversations.app.models.calls.events.CMCallEventListener
import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException
import com.brarotro.webrtc.sdk.api.model.CallStatus
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer
import com.brarotro.webrtc.sdk.api.options.VideoOptions

import java.util.Date

interface CMCall {
    fun audioDeviceManager(): AudioDeviceManager

    fun callOptions(): CMCallOptions?

    fun cameraOrientation(): VideoOptions.CameraOrientation?

    fun cameraOrientation(cameraOrientation: VideoOptions.CameraOrientation)

    fun duration(): Int

    fun endTime(): Date?

    fun establishTime(): Date?

    fun hangup()

    fun hasLocalVideo(): Boolean

    fun hasRemoteVideo(): Boolean

    fun hasScreenShare(): Boolean

    fun id(): String?

    fun isVideoCall(): Boolean

    /**
     * The type chooses camera, screen share or whichever exists; in BaseCMWebrtcCall,
     * ANY_AVAILABLE prefers the camera.
     */
    fun latestRemoteVideoTrack(type: CMCallVideoTrackType): RTCVideoTrack?

    @Throws(ActionFailedException::class)
    fun localVideo(enabled: Boolean)

    fun localVideoTrack(): RTCVideoTrack?

    @Throws(ActionFailedException::class)
    fun mute(shouldMute: Boolean)

    fun muted(): Boolean

    /**
     * In BaseCMWebrtcCall this holds exactly one entry, keyed by the call id.
     */
    fun remoteVideos(): Map<String, RemoteVideo>

    fun sendDTMF(dtmf: String)

    fun setEventListener(eventListener: CMCallEventListener?)

    fun setNetworkQualityListener(networkQualityListener: NetworkQualityEventListener?)

    fun speakerphone(enabled: Boolean)

    /**
     * Getter paired with the setter above; BaseCMWebrtcCall returns false if reading fails.
     */
    fun speakerphone(): Boolean

    @Throws(ActionFailedException::class)
    fun startScreenShare(screenCapturer: ScreenCapturer)

    fun startTime(): Date?

    fun status(): CallStatus?

    @Throws(ActionFailedException::class)
    fun stopScreenShare()

    /**
     * BaseCMWebrtcCall only fills custom data that is still empty.
     */
    fun updateCustomData(customData: Map<String, String>)
}
