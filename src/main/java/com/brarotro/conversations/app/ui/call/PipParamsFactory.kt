/*
 * Builds the PictureInPictureParams for the call screen. Both public entry points end in build(),
 * so the only thing that reaches the params is the aspect ratio passed in. The video and voice
 * paths differ only in which call flags their callers pass.
 */
package com.brarotro.conversations.app.ui.call

import android.app.PictureInPictureParams
import android.content.Context
import android.os.Build
import android.util.Rational
import androidx.annotation.RequiresApi

/**
 * Builds the picture-in-picture parameters of the call screen: a video call keeps the video's
 * aspect ratio, a voice call the ratio computed for its window (CallViewModel.createRational).
 * No file of the app receives picture-in-picture remote actions, so none are added; the call
 * state arguments are taken so the two call kinds keep their own entry points.
 */
@RequiresApi(Build.VERSION_CODES.O)
object PipParamsFactory {

    /**
     * Returns params whose only setting is pipRational.
     */
    fun createVideoPipParams(
        context: Context,
        pipRational: Rational,
        isMuted: Boolean,
        isLocalVideo: Boolean,
    ): PictureInPictureParams = build(pipRational)

    fun createVoicePipParams(
        context: Context,
        pipRational: Rational,
        isMuted: Boolean,
        isSpeakerOn: Boolean,
    ): PictureInPictureParams = build(pipRational)

    /**
     * The platform rejects aspect ratios outside its allowed range when picture-in-picture is
     * entered, so pipRational must already lie within that range.
     */
    private fun build(pipRational: Rational): PictureInPictureParams =
        PictureInPictureParams.Builder()
            .setAspectRatio(pipRational)
            .build()
}
