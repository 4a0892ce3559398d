package com.brarotro.webrtc.sdk.api.event;

/**
 * The events of a conference invitation.
 */
public interface ConferenceInviteEventListener {
    /**
     * The invitation expired before it was accepted or declined.
     */
    void onExpired();
}
