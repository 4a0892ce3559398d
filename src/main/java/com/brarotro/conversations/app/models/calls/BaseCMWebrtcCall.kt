/*
 * Wraps an SDK WebrtcCall and implements CMCall by passing almost every method straight through to
 * it, so subclasses only add what the more specific call interfaces need. A few methods convert
 * SDK types: options become CMCallOptions, the event listener is adapted with
 * toWebrtcCallEventListener, and the peer's camera and screen-share tracks are exposed as a
 * one-entry map keyed by call id. Two methods absorb failures: sendDTMF logs the error, and the
 * speakerphone getter reports false. Methods marked @Throws let ActionFailedException reach the
 * caller.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.conversations.app.models.calls.events.CMCallEventListener
import com.brarotro.conversations.app.models.calls.events.toWebrtcCallEventListener
import com.brarotro.conversations.app.utils.applyIf
import com.brarotro.webrtc.sdk.api.call.WebrtcCall
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException
import com.brarotro.webrtc.sdk.api.conference.RemoteVideo
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack
import com.brarotro.webrtc.sdk.api.video.ScreenCapturer
import com.brarotro.webrtc.sdk.api.options.VideoOptions

import timber.log.Timber

abstract class BaseCMWebrtcCall(private val activeCall: WebrtcCall): CMWebrtcCall {
    override fun audioDeviceManager() = activeCall.audioDeviceManager()

    /**
     * Returns null when the call has no options; otherwise the SDK options are copied field by
     * field, and the third constructor argument is always null here.
     */
    override fun callOptions() = activeCall.options()?.let {
        CMCallOptions(
            it.isAudio,
            it.isVideo,
            null,
            it.videoOptions,
            it.customData
        )
    }

    override fun cameraOrientation() = activeCall.cameraOrientation()

    override fun duration() = activeCall.duration()

    override fun endTime() = activeCall.endTime()

    override fun establishTime() = activeCall.establishTime()

    override fun hangup() = activeCall.hangup()

    override fun hasLocalVideo() = activeCall.hasCameraVideo()

    override fun hasRemoteVideo() = activeCall.hasRemoteCameraVideo()

    override fun hasScreenShare() = activeCall.hasScreenShare()

    override fun id() = activeCall.id()

    /**
     * A call without options counts as a non-video call.
     */
    override fun isVideoCall() = activeCall.options()?.isVideo ?: false

    /**
     * Walks remoteVideos() in map order and returns the first non-null track of the requested
     * kind. With ANY_AVAILABLE the camera track wins over screen share: if camera is null and
     * screenShare is set, ANY_AVAILABLE returns screenShare while CAMERA returns null. Here the
     * map holds one entry, so at most one entry is checked unless a subclass overrides
     * remoteVideos.
     */
    override fun latestRemoteVideoTrack(type: CMCallVideoTrackType): RTCVideoTrack? {
        remoteVideos().values.forEach { remoteVideo ->
            val track = when (type) {
                CMCallVideoTrackType.CAMERA -> remoteVideo?.camera
                CMCallVideoTrackType.SCREEN_SHARE -> remoteVideo?.screenShare
                CMCallVideoTrackType.ANY_AVAILABLE -> remoteVideo?.camera ?: remoteVideo?.screenShare
            }

            if (track != null) {
                return track
            }
        }

        return null
    }

    @Throws(ActionFailedException::class)
    override fun localVideo(enabled: Boolean) = activeCall.cameraVideo(enabled)

    override fun localVideoTrack() = activeCall.localCameraTrack()

    @Throws(ActionFailedException::class)
    override fun mute(shouldMute: Boolean) = activeCall.mute(shouldMute)

    override fun muted() = activeCall.muted()

    /**
     * Builds a new single-entry map on every call from the current remote camera and screen-share
     * tracks, so results always reflect the live call.
     */
    override fun remoteVideos() = mapOf(
        activeCall.id() to RemoteVideo(
            activeCall.remoteCameraTrack(),
            activeCall.remoteScreenShareTrack())
    )

    /**
     * Any exception from the SDK is logged together with the digits and is not rethrown, so
     * callers get no failure signal.
     */
    override fun sendDTMF(dtmf: String) {
        runCatching { activeCall.sendDTMF(dtmf) }
            .onFailure { Timber.e(it, "sendDTMF($dtmf) failed") }
    }

    /**
     * A null listener is passed on as null; a non-null one is converted to the SDK listener type
     * before registration.
     */
    override fun setEventListener(eventListener: CMCallEventListener?) =
        activeCall.setEventListener(eventListener?.toWebrtcCallEventListener())

    override fun setNetworkQualityListener(networkQualityListener: NetworkQualityEventListener?) =
        activeCall.setNetworkQualityEventListener(networkQualityListener)

    override fun speakerphone(enabled: Boolean) = activeCall.speakerphone(enabled)

    @Throws(ActionFailedException::class)
    override fun startScreenShare(screenCapturer: ScreenCapturer) =
        activeCall.startScreenShare(screenCapturer)

    override fun startTime() = activeCall.startTime()

    override fun status() = activeCall.status()

    @Throws(ActionFailedException::class)
    override fun stopScreenShare() = activeCall.stopScreenShare()

    // Copies the given entries only when the call has no custom data yet.
    override fun updateCustomData(customData: Map<String, String>) {
        // Nothing happens when the call has no options or no custom data map.
        activeCall.options()?.customData?.applyIf({ it.isEmpty() }) {
            it.putAll(customData)
        }
    }

    override fun cameraOrientation(cameraOrientation: VideoOptions.CameraOrientation) =
        activeCall.cameraOrientation(cameraOrientation)

    /**
     * Any exception is turned into false, so "off" and "could not read" look the same to callers.
     */
    override fun speakerphone() = runCatching {
        activeCall.speakerphone()
    }.getOrDefault(false)
}
