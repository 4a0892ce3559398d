/*
 * Adapts an SDK ApplicationCall to the app's CMAppCall interface by forwarding to the wrapped
 * instance. Most members pass straight through. A few reshape data: they build CMCallOptions from
 * the SDK options, read the video flag from custom data, or pick a remote track. The mute and
 * speakerphone getters and DTMF sending catch exceptions instead of throwing, while members marked
 * @Throws let ActionFailedException reach the caller.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.conversations.app.models.calls.events.CMCallEventListener
import com.brarotro.conversations.app.models.calls.events.toAppCallEventListener
import com.brarotro.conversations.app.utils.applyIf
import com.brarotro.webrtc.sdk.api.call.ApplicationCall
import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException
import com.brarotro.webrtc.sdk.api.model.CallStatus
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo
import com.brarotro.webrtc.sdk.api.model.participant.Participant
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer
import com.brarotro.webrtc.sdk.api.options.VideoOptions
import java.util.Date
import timber.log.Timber

abstract class BaseCMAppCall(private val activeCall: ApplicationCall) : CMAppCall {

    override fun applicationId(): String? = activeCall.applicationId()
    override fun audioDeviceManager(): AudioDeviceManager = activeCall.audioDeviceManager()
    /**
     * Builds a fresh CMCallOptions on every invocation, copying the audio and video flags, their
     * option objects and the custom data.
     */
    override fun callOptions(): CMCallOptions? = activeCall.options().let {
        CMCallOptions(
            it.isAudio(),
            it.isVideo(),
            it.audioOptions,
            it.videoOptions,
            it.customData
        )
    }
    override fun cameraOrientation(): VideoOptions.CameraOrientation? = activeCall.cameraOrientation()

    override fun duration(): Int = activeCall.duration()
    override fun endTime(): Date? = activeCall.endTime()

    override fun establishTime(): Date? = activeCall.establishTime()

    override fun hangup() = activeCall.hangup()

    override fun hasLocalVideo(): Boolean = activeCall.hasCameraVideo()
    /**
     * True once the remote video map has any entry, even if both tracks in that entry are null.
     */
    override fun hasRemoteVideo(): Boolean = remoteVideos().isNotEmpty()
    override fun hasScreenShare(): Boolean = activeCall.hasScreenShare()
    override fun id(): String? = activeCall.id()
    /**
     * Reads the "isVideo" custom data entry. "true" in any letter case gives true; other text or a
     * missing key gives false.
     */
    override fun isVideoCall(): Boolean = activeCall.options().customData["isVideo"]?.toBoolean() ?: false
    /**
     * Walks the remote videos from the last map entry backwards and returns the first non-null
     * track of the requested type. With entries A then B both holding a camera track, CAMERA
     * returns B's.
     */
    override fun latestRemoteVideoTrack(type: CMCallVideoTrackType): RTCVideoTrack? = remoteVideos().values
        .reversed()
        .firstNotNullOfOrNull { remoteVideo ->
            when (type) {
                CMCallVideoTrackType.CAMERA -> remoteVideo?.camera
                CMCallVideoTrackType.SCREEN_SHARE -> remoteVideo?.screenShare
                // Within one entry the camera wins, and screen share is used only when that entry
                // has no camera track.
                CMCallVideoTrackType.ANY_AVAILABLE -> remoteVideo?.camera
                    ?: remoteVideo?.screenShare
            }
        }

    @Throws(ActionFailedException::class)
    override fun localVideo(enabled: Boolean) = activeCall.cameraVideo(enabled)

    override fun localVideoTrack(): RTCVideoTrack? = activeCall.localCameraTrack()

    @Throws(ActionFailedException::class)
    override fun mute(shouldMute: Boolean) = activeCall.mute(shouldMute)
    /**
     * Any SDK exception is swallowed and reported as not muted; the speakerphone getter below does
     * the same.
     */
    override fun muted(): Boolean = runCatching { activeCall.muted() }.getOrDefault(false)
    override fun participants(): List<Participant>? = activeCall.participants()
    override fun remoteVideos(): Map<String, RemoteVideo> = activeCall.remoteVideos()

    /**
     * A failed send is logged with the digits and not rethrown.
     */
    override fun sendDTMF(dtmf: String) { runCatching { activeCall.sendDTMF(dtmf) }.onFailure { Timber.e(it, "sendDTMF($dtmf) failed") } }

    /**
     * A null listener reaches the SDK as null; otherwise it is wrapped with
     * toAppCallEventListener.
     */
    override fun setEventListener(eventListener: CMCallEventListener?) = activeCall.setEventListener(eventListener?.let{ eventListener.toAppCallEventListener() })
    override fun setNetworkQualityListener(networkQualityListener: NetworkQualityEventListener?) = activeCall.setNetworkQualityEventListener(networkQualityListener)

    override fun speakerphone(enabled: Boolean) = activeCall.speakerphone(enabled)
    override fun speakerphone(): Boolean = runCatching { activeCall.speakerphone() }.getOrDefault(false)

    @Throws(ActionFailedException::class)
    override fun startScreenShare(screenCapturer: ScreenCapturer) = activeCall.startScreenShare(screenCapturer)
    override fun startTime(): Date? = activeCall.startTime()

    override fun status(): CallStatus? = activeCall.status()

    @Throws(ActionFailedException::class)
    override fun stopScreenShare() = activeCall.stopScreenShare()
    override fun updateCustomData(customData: Map<String, String>) {
        // Passes the SDK options' customData map to applyIf with an isEmpty predicate and a block
        // that puts all the given entries into it.
        activeCall.options().customData.applyIf({ it.isEmpty() }) { it.putAll(customData) }
    }

    override fun cameraOrientation(cameraOrientation: VideoOptions.CameraOrientation) = activeCall.cameraOrientation(cameraOrientation)
}
