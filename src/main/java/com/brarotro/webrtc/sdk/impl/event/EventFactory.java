/*
 * Turns internal RTC events and raw org.webrtc video tracks into the public SDK event objects.
 * Events that carry tracks pass each one through wrap, which keeps a null track as null. Error and
 * hangup events copy id, name and description into an ErrorCode. The incoming-call path builds a
 * DefaultIncomingCall from the event's fields plus the gateway, context and event bus, and takes
 * the callee from the gateway token.
 */
package com.brarotro.webrtc.sdk.impl.event;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallErrorEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent;
import com.brarotro.webrtc.sdk.api.event.call.CallUpdatedEvent;
import com.brarotro.webrtc.sdk.api.event.conference.LocalVideoAddedEvent;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingCallEvent;
import com.brarotro.webrtc.sdk.api.video.RTCVideoTrack;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingCall;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;

import org.webrtc.VideoTrack;

import unnamed.Party;
import unnamed.TokenInfo;
import org.greenrobot.eventbus.EventBus;

public final class EventFactory {

    /**
     * Private so the class is never instantiated; every member is used statically.
     */
    private EventFactory() {
    }

    public static CallEarlyMediaEvent callEarlyMedia() {
        return new CallEarlyMediaEvent();
    }

    /**
     * Either track may be null; wrap then hands null on instead of wrapping it.
     */
    public static CallEstablishedEvent callEstablished(VideoTrack local, VideoTrack remote) {
        return new CallEstablishedEvent(wrap(local), wrap(remote));
    }

    public static CallRingingEvent callRinging() {
        return new CallRingingEvent();
    }

    public static CallUpdatedEvent callUpdated(VideoTrack local, VideoTrack remote) {
        return new CallUpdatedEvent(wrap(local), wrap(remote));
    }

    public static CallErrorEvent error(RTCErrorEvent errorEvent) {
        // The numeric id, name and description are copied unchanged, so the public ErrorCode
        // matches the internal event field for field.
        return new CallErrorEvent(new ErrorCode(errorEvent.getId(), errorEvent.getName(), errorEvent.getDescription()));
    }

    /**
     * The callee is the local user, so identity and display name come from the gateway's token,
     * decoded by TokenInfo, not from the event.
     */
    private static Party getCallee(Gateway gateway) {
        TokenInfo tokenInfo = new TokenInfo(gateway.getToken());
        return new Party(tokenInfo.getIdentity(), tokenInfo.getDisplayName());
    }

    public static CallHangupEvent hangup(RTCHangupEvent hangupEvent) {
        return new CallHangupEvent(new ErrorCode(hangupEvent.getId(), hangupEvent.getName(), hangupEvent.getDescription()));
    }

    /**
     * The token is read twice from the gateway: once for the callee and once passed directly to
     * the call.
     */
    public static IncomingCallEvent incomingCall(RTCIncomingCallEvent incomingCallEvent, final Gateway gateway, Context context, EventBus eventBus) {
        DefaultIncomingCall incomingCall = new DefaultIncomingCall(
                incomingCallEvent.getCallId(),
                incomingCallEvent.getCorrelationId(),
                incomingCallEvent.getCaller(),
                getCallee(gateway),
                context,
                incomingCallEvent.getHasVideo(),
                incomingCallEvent.getRecordingOptions(),
                incomingCallEvent.getCustomData(),
                incomingCallEvent.getSessionDescription(),
                gateway,
                eventBus,
                gateway.getToken());
        // The same custom data map goes into the call and into the public event.
        return new IncomingCallEvent(incomingCall, incomingCallEvent.getCustomData());
    }

    public static LocalVideoAddedEvent localVideoAdded(VideoTrack videoTrack) {
        return new LocalVideoAddedEvent(wrap(videoTrack));
    }

    /**
     * Null in gives null out, so callers can pass optional tracks straight through.
     */
    public static RTCVideoTrack wrap(VideoTrack videoTrack) {
        return videoTrack != null ? new RTCVideoTrack(videoTrack) : null;
    }
}
