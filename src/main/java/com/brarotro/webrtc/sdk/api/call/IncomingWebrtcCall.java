/*
 * Extends WebrtcCall with answering: accept can take WebrtcCallOptions and decline can take
 * DeclineOptions, and each also has a plain form.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.options.DeclineOptions;
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions;

/**
 * A WebRTC call that came in: accepting or declining it.
 */
public interface IncomingWebrtcCall extends WebrtcCall {
    void accept();

    void accept(WebrtcCallOptions webrtcCallOptions);

    void decline();

    void decline(DeclineOptions declineOptions);
}
