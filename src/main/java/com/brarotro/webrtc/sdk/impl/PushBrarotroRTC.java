/*
 * Turns a push payload that announces an incoming call into a live call object and makes sure a
 * signalling connection exists for it. Both handlers follow the same order: refuse the push if a
 * call of either kind is already active or the payload has no token, build the call from payload
 * fields, record it as the active call, hand it to the listener, then connect with the payload
 * token unless already connected. The inherited activeCall and activeApplicationCall fields are
 * the shared state that makes this class allow one call at a time. When a hangup is seen, the
 * connection is torn down again, with a delay after network errors.
 */
package com.brarotro.webrtc.sdk.impl;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingWebrtcCall;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.model.User;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.impl.util.JsonParser;
import com.brarotro.webrtc.sdk.impl.util.LegacyCustomDataUtil;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.Objects;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PushBrarotroRTC extends DefaultBrarotroRTC {

    private static final Logger LOGGER = Logger.getLogger(PushBrarotroRTC.class.getName());

    /**
     * Only the exact string "true" counts as video; a missing key (null), "TRUE" or "1" all give
     * false.
     */
    private boolean hasRemoteVideo(Map<String, String> pushData) {
        String hasRemoteVideo = pushData.get("isVideo");
        return Objects.equals(hasRemoteVideo, "true");
    }

    /**
     * Caller identity and display name come straight from the payload; a missing key leaves that
     * part of the User null.
     */
    private User getSource(Map<String, String> pushData) {
        return new User(pushData.get("source"), pushData.get("displayName"));
    }

    /**
     * The callee is read from the access token's identity and display name, not from the payload.
     */
    private User getDestination(String token) {
        AccessToken accessToken = new AccessToken(token);
        return new User(accessToken.getIdentity(), accessToken.getDisplayName());
    }

    /**
     * Either kind of active call blocks both handlers, so a WebRTC push is ignored during an
     * application call and the reverse.
     */
    private boolean isAnyCallActive() {
        return activeCall != null || activeApplicationCall != null;
    }

    @Override
    public void handleIncomingCall(Map<String, String> pushData, Context context, IncomingCallEventListener eventListener) {
        if (isAnyCallActive()) {
            LOGGER.warn(String.format("[PUSH BRAROTRO RTC] Received push while in call, nothing will be done. Payload: %s.", pushData));
            return;
        }

        String token = pushData.get("token");
        // The token is needed twice: the call object gets it, and connect uses it when there is no
        // connection yet.
        if (token == null) {
            LOGGER.error(String.format("[PUSH BRAROTRO RTC] Received invalid push, no token present, nothing will be done. Payload: %s.", pushData));
            return;
        }

        User source = getSource(pushData);
        String correlationId = pushData.get("correlationId");
        String rawCustomData = pushData.get("customData");
        String rawInternalCustomData = pushData.get("internalCustomData");

        Map<String, String> customData = JsonParser.getMap(rawCustomData);
        Map<String, String> internalCustomData = JsonParser.getMap(rawInternalCustomData);

        // Fall back to the legacy payload format without separate internal custom data.
        if (internalCustomData == null || internalCustomData.isEmpty()) {
            internalCustomData = LegacyCustomDataUtil.extractInternalCustomData(customData);
            customData = LegacyCustomDataUtil.extractClientCustomData(customData);
        }

        // The video flag is read from the internal custom data, so an "isVideo" key at the top
        // level of the payload is not consulted.
        DefaultIncomingWebrtcCall call = new DefaultIncomingWebrtcCall(this.brarotroGateway, this.eventBus, context, correlationId, source.getIdentity(), source.getDisplayName(), token, hasRemoteVideo(internalCustomData));
        // The call is marked active before the listener runs, so a second push that arrives during
        // the callback is already refused.
        this.activeCall = call;

        IncomingWebrtcCallEvent callEvent = new IncomingWebrtcCallEvent(call, customData);
        // The listener sees the call before any connection is made; connecting happens only after
        // it returns.
        eventListener.onIncomingWebrtcCall(callEvent);

        setContext(context);
        this.incomingCallEventListener = eventListener;

        // An existing connection is reused, and the token is then used only by the call object.
        if (isConnected()) {
            return;
        }

        connect(new AccessToken(token));
    }

    @Override
    public void handleIncomingApplicationCall(Map<String, String> pushData, Context context, IncomingApplicationCallEventListener eventListener) {
        if (isAnyCallActive()) {
            LOGGER.warn(String.format("[PUSH BRAROTRO RTC] Received push while in call, nothing will be done. Payload: %s.", pushData));
            return;
        }

        String token = pushData.get("token");
        if (token == null) {
            LOGGER.error(String.format("[PUSH BRAROTRO RTC] Received invalid push, no token present, nothing will be done. Payload: %s.", pushData));
            return;
        }

        User source = getSource(pushData);
        // The destination identity is decoded from the token, unlike the WebRTC path, which passes
        // the raw token to the call.
        User destination = getDestination(token);

        String correlationId = pushData.get("correlationId");
        String rawCustomData = pushData.get("customData");
        String applicationId = pushData.get("applicationId");

        Map<String, String> customData = JsonParser.getMap(rawCustomData);

        // The application call gets no video flag, and the parsed custom data goes only to the
        // event, not to the call.
        DefaultIncomingApplicationCall call = new DefaultIncomingApplicationCall(this.brarotroGateway, this.eventBus, context, correlationId, source.getIdentity(), source.getDisplayName(), destination.getIdentity(), applicationId);
        this.activeApplicationCall = call;

        IncomingApplicationCallEvent callEvent = new IncomingApplicationCallEvent(call, customData);
        eventListener.onIncomingApplicationCall(callEvent);

        setContext(context);
        this.incomingApplicationCallEventListener = eventListener;

        if (isConnected()) {
            return;
        }

        connect(new AccessToken(token));
    }

    @Subscribe
    @Override
    public void onRTCHangupEvent(RTCHangupEvent hangupEvent) {
        // The parent handles the hangup first, and only then is the connection closed.
        super.onRTCHangupEvent(hangupEvent);
        // A network error passes 3000 to disconnect instead of closing at once; every other hangup
        // disconnects immediately.
        if (hangupEvent.getErrorCode() == ErrorCode.NETWORK_ERROR) {
            disconnect(3000);
        } else {
            disconnect();
        }
    }
}
