/*
 * Payload-free marker; subscribers react to the event's type alone.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

/**
 * The gateway accepted the call's video.
 */
public class RTCJoinedVideoCallEvent {
    public RTCJoinedVideoCallEvent() {
    }
}
