/*
 * Extends Call with read access to the call's CallOptions.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.options.CallOptions;

/**
 * A call placed by this client (the older call API).
 */
public interface OutgoingCall extends Call {
    CallOptions callOptions();
}
