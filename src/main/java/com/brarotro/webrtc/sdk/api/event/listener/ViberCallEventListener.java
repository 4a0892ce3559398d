package com.brarotro.webrtc.sdk.api.event.listener;


/**
 * The events of a Viber call.
 */
public interface ViberCallEventListener extends CallEventListener {
}
