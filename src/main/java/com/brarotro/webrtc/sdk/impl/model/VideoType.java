/*
 * Used by ParticipantStream to tell camera streams from screen-share streams.
 */
package com.brarotro.webrtc.sdk.impl.model;

/**
 * The kind of a video stream: camera or screen share (named as the gateway names them).
 */
public enum VideoType {
    CAMERA,
    SCREENSHARE
}
