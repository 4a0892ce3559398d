/*
 * Selects which remote track latestRemoteVideoTrack looks for.
 */
package com.brarotro.conversations.app.models.calls

enum class CMCallVideoTrackType {
    CAMERA, SCREEN_SHARE, ANY_AVAILABLE
}
