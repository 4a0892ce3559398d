/*
 * Represents a pending conference invitation that must be accepted or declined within 30 seconds.
 * The constructor starts a timer, and unless accept or decline cancels it first, the timer posts a
 * ConferenceInviteExpiredEvent and notifies the listener. Accepting sets the current user's mute
 * state from the options, builds a DefaultConference from a ConferenceRequest, and posts a
 * ConferenceAcceptedEvent carrying the conference and the request token. Declining only cancels
 * the timer and posts a ConferenceInviteDeclinedEvent.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.conference.Conference;
import com.brarotro.webrtc.sdk.api.conference.ConferenceInvite;
import com.brarotro.webrtc.sdk.api.conference.ConferenceRequest;
import com.brarotro.webrtc.sdk.api.conference.ConferenceUser;
import com.brarotro.webrtc.sdk.api.conference.options.ConferenceOptions;
import com.brarotro.webrtc.sdk.api.event.ConferenceEventListener;
import com.brarotro.webrtc.sdk.api.event.ConferenceInviteEventListener;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ConferenceAcceptedEvent;
import unnamed.ConferenceInviteDeclinedEvent;
import unnamed.ConferenceInviteExpiredEvent;
import org.greenrobot.eventbus.EventBus;

public class DefaultConferenceInvite implements ConferenceInvite {
    /**
     * 30,000 ms, so the invite expires 30 seconds after construction.
     */
    public static final int INVITE_EXPIRATION_TIME_IN_MILLIS = 30000;
    private final Context context;
    private final Gateway gateway;
    private final ConferenceUser currentUser;
    private final String conferenceId;
    private final String token;
    private final String callId;
    private final EventBus eventBus;
    private final ConferenceUser caller;
    private ConferenceInviteEventListener conferenceInviteEventListener;
    /**
     * There is one timer per invite. After cancel() it cannot schedule again, so expiry can be
     * stopped but not restarted.
     */
    private final Timer inviteExpirationTimer = new Timer();

    public DefaultConferenceInvite(Gateway gateway, EventBus eventBus, Context context, String conferenceId, String token, String callId, ConferenceUser currentUser, ConferenceUser caller, ConferenceInviteEventListener conferenceInviteEventListener) {
        this.gateway = gateway;
        this.eventBus = eventBus;
        this.context = context;
        this.conferenceId = conferenceId;
        this.token = token;
        this.callId = callId;
        this.currentUser = currentUser;
        this.caller = caller;
        this.conferenceInviteEventListener = conferenceInviteEventListener;

        // The task runs on the Timer's own background thread, so the expired event and onExpired()
        // arrive off the caller's thread. The listener field is read when the task runs, so a
        // listener set later through setEventListener is the one notified.
        inviteExpirationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                DefaultConferenceInvite.this.eventBus.post(new ConferenceInviteExpiredEvent());
                DefaultConferenceInvite.this.conferenceInviteEventListener.onExpired();
            }
        }, INVITE_EXPIRATION_TIME_IN_MILLIS);
    }

    private Conference acceptConferenceInvite(ConferenceOptions conferenceOptions, ConferenceEventListener conferenceEventListener) {
        // Expiry is stopped first. cancel() does not interrupt a task that is already running, so
        // an expiry racing with accept can still fire.
        inviteExpirationTimer.cancel();
        // If audio is disabled in the options, the user joins muted.
        currentUser.setMuted(!conferenceOptions.isAudio());
        ConferenceRequest conferenceRequest = new ConferenceRequest(context, conferenceId, token, conferenceEventListener);
        DefaultConference conference = new DefaultConference(gateway, eventBus, conferenceRequest, callId, conferenceOptions, currentUser);
        eventBus.post(new ConferenceAcceptedEvent(conference, conferenceRequest.getToken()));
        return conference;
    }

    @Override
    public Conference accept(ConferenceEventListener conferenceEventListener) {
        // Uses the default options from an empty builder.
        return acceptConferenceInvite(ConferenceOptions.builder().build(), conferenceEventListener);
    }

    @Override
    public ConferenceUser caller() {
        return caller;
    }

    @Override
    public void decline() {
        inviteExpirationTimer.cancel();
        eventBus.post(new ConferenceInviteDeclinedEvent());
    }

    @Override
    public String id() {
        return conferenceId;
    }

    @Override
    public void setEventListener(ConferenceInviteEventListener conferenceInviteEventListener) {
        this.conferenceInviteEventListener = conferenceInviteEventListener;
    }

    @Override
    public Conference accept(ConferenceEventListener conferenceEventListener, ConferenceOptions conferenceOptions) {
        return acceptConferenceInvite(conferenceOptions, conferenceEventListener);
    }
}
