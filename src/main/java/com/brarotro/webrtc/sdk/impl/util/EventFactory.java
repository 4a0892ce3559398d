/*
 * Turns an internal RTC incoming-call event into one of the two public incoming-call events, each
 * wrapping a newly built call object. Both call objects get the gateway, event bus and application
 * context, plus the event's session description, correlation id, caller and caller display name.
 * An application call also receives the current user's identity, parsed from the gateway token,
 * and the application id. A WebRTC call receives the raw token and a video flag read from the
 * internal custom data.
 */
package com.brarotro.webrtc.sdk.impl.util;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingWebrtcCall;
import com.brarotro.webrtc.sdk.impl.event.rtc.RTCIncomingApplicationCallEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;

import java.util.Objects;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class EventFactory {

    private EventFactory() {}

    /**
     * Parses the gateway token on every call; a token whose payload cannot be read or lacks an
     * identity claim yields null.
     */
    private static String getCurrentUserIdentity(Gateway gateway) {
        String token = gateway.getToken();
        return new AccessToken(token).getIdentity();
    }

    /**
     * Only the exact string true counts, so a missing key, TRUE or 1 all give false;
     * Objects.equals copes with the missing entry, but the map itself must not be null.
     */
    private static boolean hasRemoteVideo(Map<String, String> headerValues) {
        return Objects.equals(headerValues.get("isVideo"), "true");
    }

    public static IncomingApplicationCallEvent incomingApplicationCall(RTCIncomingApplicationCallEvent event,
                                                                       Gateway gateway,
                                                                       Context applicationContext,
                                                                       EventBus eventBus) {
        DefaultIncomingApplicationCall call = new DefaultIncomingApplicationCall(gateway,
                eventBus,
                applicationContext,
                event.getSessionDescription(),
                event.getCorrelationId(),
                event.getFrom(),
                event.getFromDisplayName(),
                getCurrentUserIdentity(gateway),
                event.getApplicationId()
        );

        // Passes the internal event's own custom data through, whereas the WebRTC variant takes
        // its custom data from its caller.
        return new IncomingApplicationCallEvent(call, event.getCustomData());
    }

    public static IncomingWebrtcCallEvent incomingWebrtcCallEvent(RTCIncomingApplicationCallEvent event,
                                                                  Gateway gateway,
                                                                  Context applicationContext,
                                                                  EventBus eventBus,
                                                                  Map<String, String> customData,
                                                                  Map<String, String> customDataInternal) {
        DefaultIncomingWebrtcCall call = new DefaultIncomingWebrtcCall(gateway,
                eventBus,
                applicationContext,
                event.getSessionDescription(),
                event.getCorrelationId(),
                event.getFrom(),
                event.getFromDisplayName(),
                gateway.getToken(),
                hasRemoteVideo(customDataInternal));

        return new IncomingWebrtcCallEvent(call, customData);
    }
}
