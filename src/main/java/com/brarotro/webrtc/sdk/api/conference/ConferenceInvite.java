package com.brarotro.webrtc.sdk.api.conference;

import com.brarotro.webrtc.sdk.api.conference.options.ConferenceOptions;
import com.brarotro.webrtc.sdk.api.event.ConferenceEventListener;
import com.brarotro.webrtc.sdk.api.event.ConferenceInviteEventListener;

/**
 * Represents a pending invitation; accept joins the conference and returns it, while decline
 * leaves the conference running.
 */
public interface ConferenceInvite {
    /**
     * Accepts the invite to the conference.
     *
     * @param registration - the listener of conference events
     * @return instance of the conference to which user has just joined
     */
    Conference accept(ConferenceEventListener registration);

    /**
     * Accepts the invite to the conference.
     *
     * @param registration - the listener of conference events
     * @param options - conference options (see {@link ConferenceOptions})
     * @return instance of the conference to which user has just joined
     */
    Conference accept(ConferenceEventListener registration, ConferenceOptions options);

    /**
     * The caller representation.
     */
    ConferenceUser caller();

    /**
     * Softly decline conference invitation. Conference will not be terminated.
     */
    void decline();

    /**
     * Returns the ID of the conference.
     */
    String id();

    /**
     * Sets the {@link ConferenceInviteEventListener} object.
     *
     * @param eventListener - instance of  {@link ConferenceInviteEventListener}
     */
    void setEventListener(ConferenceInviteEventListener eventListener);
}
