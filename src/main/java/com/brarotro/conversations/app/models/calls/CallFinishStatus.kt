/*
 * Lists the reasons a call screen can close: one singleton for each fixed reason and a data class
 * for WebRTC errors.
 */
package com.brarotro.conversations.app.models.calls

/**
 * Why a call screen closed. name is the status's own name, shown after the usage-error text for
 * the statuses that end a call before it could run; WebRtcError carries the error code's name.
 */
sealed class CallFinishStatus(val name: String) {
    object NoError : CallFinishStatus("NoError")

    object UnknownCall : CallFinishStatus("UnknownCall")

    object MissingCall : CallFinishStatus("MissingCall")

    object MissingCallParameter : CallFinishStatus("MissingCallParameter")

    object StartCallFailed : CallFinishStatus("StartCallFailed")

    object AudioPermissionNotGranted : CallFinishStatus("AudioPermissionNotGranted")

    /**
     * name is always WebRtcError; equality compares detail, which may be null.
     */
    data class WebRtcError(val detail: String?) : CallFinishStatus("WebRtcError")
}
