/*
 * IDLE is the resting state; the other two mark a video change that is still in progress.
 */
package com.brarotro.webrtc.sdk.impl.model;

/**
 * Whether a call is adding or removing local video, or neither.
 */
public enum MediaUpdateStatus {
    IDLE,
    ADDING_VIDEO,
    REMOVING_VIDEO
}
