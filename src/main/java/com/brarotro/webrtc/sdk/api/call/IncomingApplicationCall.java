/*
 * Extends ApplicationCall with the caller's details and the answer to the call; accept and decline
 * each come in a plain form and a form taking options.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.DeclineOptions;

/**
 * An application call that came in: who calls, and accepting or declining it.
 */
public interface IncomingApplicationCall extends ApplicationCall {
    /**
     * The caller's identity.
     */
    String from();

    /**
     * The caller's display name; may be null.
     */
    String fromDisplayName();

    void accept();

    void accept(ApplicationCallOptions applicationCallOptions);

    void decline();

    void decline(DeclineOptions declineOptions);
}
