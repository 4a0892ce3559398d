/*
 * A payload-free marker: subscribers react to its type alone, since it carries nothing else.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

/**
 * The signalling connection dropped while a call was running and is being re-established.
 */
public class RTCCallReconnecting {
    public RTCCallReconnecting() {
    }
}
