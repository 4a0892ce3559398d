/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package com.brarotro.webrtc.sdk.impl.event;

public class RTCMediaStreamCreated {
}
