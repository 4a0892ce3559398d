/*
 * The roles a monitored connection can play; create hands the role's name to its monitor.
 */
package com.brarotro.webrtc.sdk.impl.stats;

/**
 * The role of a peer connection within an application call; its name names the connection's
 * media monitor.
 */
public enum PeerConnectionTag {
    AUDIO,
    VIDEO_PUBLISHER,
    VIDEO_SUBSCRIBER
}
