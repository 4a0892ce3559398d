/*
 * Holds the Android context, conference ID, token and event listener needed to open a conference
 * as one value that cannot change after construction; each getter returns the exact reference
 * passed to the constructor.
 */
package com.brarotro.webrtc.sdk.api.conference;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.event.ConferenceEventListener;

public class ConferenceRequest {
    private final ConferenceEventListener conferenceEventListener;
    private final Context context;
    private final String conferenceId;
    private final String token;

    /**
     * No argument is checked, so a null value is stored and later returned as given.
     */
    public ConferenceRequest(Context context, String conferenceId, String token, ConferenceEventListener conferenceEventListener) {
        this.context = context;
        this.conferenceId = conferenceId;
        this.token = token;
        this.conferenceEventListener = conferenceEventListener;
    }

    public ConferenceEventListener getConferenceEventListener() {
        return conferenceEventListener;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public Context getContext() {
        return context;
    }

    public String getToken() {
        return token;
    }
}
