/*
 * Adapts an incoming application call to the WebRTC call API. The constructor builds the caller's
 * endpoint and the local one, then wraps a DefaultIncomingApplicationCall for the WEBRTC
 * application and points that call's events at this object's application-call listener. Accept,
 * decline and a late offer are all forwarded to the inner call, which does the signalling and
 * media work.
 */
package com.brarotro.webrtc.sdk.impl.call;

import android.content.Context;

import com.brarotro.webrtc.sdk.api.call.IncomingWebrtcCall;
import com.brarotro.webrtc.sdk.api.model.ApplicationProperties;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.WebrtcEndpoint;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.DeclineOptions;
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.SessionDescription;

/**
 * A WebRTC call that came in, carried over an incoming application call of the WEBRTC
 * application: the caller is the source, this client (from the access token) the destination.
 * Until accepted, its options say whether the caller offered video.
 */
public class DefaultIncomingWebrtcCall extends DefaultWebrtcCall implements IncomingWebrtcCall {

    public DefaultIncomingWebrtcCall(Gateway gateway, EventBus eventBus, Context context,
                                     SessionDescription remoteDescription, String correlationId, String from,
                                     String fromDisplayName, String token, boolean hasRemoteVideo) {
        // The super call runs before any instance method can be used, so the local endpoint comes
        // from the static getDestination; the starting options carry only the caller's video flag.
        super(null, WebrtcCallOptions.builder().video(hasRemoteVideo).build(),
                new WebrtcEndpoint(from, fromDisplayName), getDestination(token));
        // destination, set by the super call, supplies the local identity; the inner call has no
        // listener until the next line attaches this call's own.
        this.applicationCall = new DefaultIncomingApplicationCall(gateway, eventBus, context, remoteDescription,
                correlationId, from, fromDisplayName, destination.identifier(),
                ApplicationProperties.WEBRTC_APPLICATION_ID.getValue());
        this.applicationCall.setEventListener(getApplicationCallEventListener());
    }

    public DefaultIncomingWebrtcCall(Gateway gateway, EventBus eventBus, Context context, String correlationId,
                                     String from, String fromDisplayName, String token, boolean hasRemoteVideo) {
        // Used when the call came by push: the offer is null here and arrives later through
        // setRemoteDescription.
        this(gateway, eventBus, context, null, correlationId, from, fromDisplayName, token, hasRemoteVideo);
    }

    /**
     * Static because it is called inside the super(...) arguments; both the identity and the
     * display name come from the parsed token.
     */
    private static WebrtcEndpoint getDestination(String token) {
        AccessToken accessToken = new AccessToken(token);
        return new WebrtcEndpoint(accessToken.getIdentity(), accessToken.getDisplayName());
    }

    /**
     * The caller's offer, when it arrives after the call (a call that came by push).
     */
    public void setRemoteDescription(SessionDescription remoteDescription) {
        ((DefaultIncomingApplicationCall) applicationCall).setRemoteDescription(remoteDescription);
    }

    @Override
    public void accept() {
        // Builder defaults replace the options that were built from the caller's video flag.
        accept(WebrtcCallOptions.builder().build());
    }

    @Override
    public void accept(WebrtcCallOptions webrtcCallOptions) {
        // The stored options become the user's choice; the audio, video, custom data and data
        // channel settings are then copied field by field into the inner call's options.
        this.callOptions = webrtcCallOptions;
        ((DefaultIncomingApplicationCall) applicationCall).accept(ApplicationCallOptions.builder()
                .audio(webrtcCallOptions.isAudio())
                .audioOptions(webrtcCallOptions.getAudioOptions())
                .video(webrtcCallOptions.isVideo())
                .videoOptions(webrtcCallOptions.getVideoOptions())
                .customData(webrtcCallOptions.getCustomData())
                .dataChannel(webrtcCallOptions.isDataChannel())
                .build());
    }

    @Override
    public void decline() {
        ((DefaultIncomingApplicationCall) applicationCall).decline();
    }

    @Override
    public void decline(DeclineOptions declineOptions) {
        ((DefaultIncomingApplicationCall) applicationCall).decline(declineOptions);
    }

    /**
     * For an incoming call the counterpart is always the caller.
     */
    @Override
    public Endpoint counterpart() {
        return source();
    }
}
