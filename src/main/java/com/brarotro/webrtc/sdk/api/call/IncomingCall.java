/*
 * Extends Call with answering: accept has a plain form and a form taking CallOptions, while
 * decline takes no options here.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.options.CallOptions;

/**
 * A call that came in (the older call API): accepting or declining it, and whether the caller
 * offers video.
 */
public interface IncomingCall extends Call {
    void accept();

    void accept(CallOptions callOptions);

    void decline();

    CallOptions callOptions();

    boolean hasRemoteVideo();
}
