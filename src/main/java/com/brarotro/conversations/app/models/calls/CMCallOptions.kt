/*
 * Holds the options chosen for a call and turns them into the SDK's option object for either kind
 * of call. By default audio is on, video is off and custom data is empty. Both conversions copy
 * the same fields: the two flags, the custom data, and the audio and video options when they are
 * set.
 */
package com.brarotro.conversations.app.models.calls

import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions
import com.brarotro.webrtc.sdk.api.options.AudioOptions
import com.brarotro.webrtc.sdk.api.options.VideoOptions
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions

/**
 * The app's own view of a call's options, kept apart from the SDK's call-kind specific option
 * classes. Null audio or video options leave the SDK's defaults in place.
 */
data class CMCallOptions(
    val audioEnabled: Boolean = true,
    val videoEnabled: Boolean = false,
    val audioOptions: AudioOptions? = null,
    val videoOptions: VideoOptions? = null,
    val customData: Map<String, String> = emptyMap()
) {
    fun toApplicationCallOptions(): ApplicationCallOptions =
        ApplicationCallOptions.builder()
            .audio(audioEnabled)
            .video(videoEnabled)
            .customData(customData)
            .apply {
                // apply lets each optional setter be skipped without breaking the chain. The
                // setters' return values are dropped, and build runs on the builder that apply
                // received.
                audioOptions?.let { audioOptions(it) }
                videoOptions?.let { videoOptions(it) }
            }
            .build()

    fun toWebrtcCallOptions(): WebrtcCallOptions =
        WebrtcCallOptions.builder()
            .audio(audioEnabled)
            .video(videoEnabled)
            .customData(customData)
            .apply {
                audioOptions?.let { audioOptions(it) }
                videoOptions?.let { videoOptions(it) }
            }
            .build()
}
