/*
 * Builds an outgoing Viber call on top of an outgoing application call. The constructor sets up
 * the Viber-call state with a source from the access token and a ViberEndpoint destination. It
 * then places an application call whose options carry the user's audio settings and custom data
 * plus internal routing entries for the VIBER flow. The inner call's events come back through this
 * call's application-call listener.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.api.call.ViberCall;
import com.brarotro.webrtc.sdk.api.exception.IllegalStatusException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.ViberEndpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.WebrtcEndpoint;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.InternalApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.ViberCallOptions;
import com.brarotro.webrtc.sdk.api.request.CallViberRequest;
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest;
import com.brarotro.webrtc.sdk.impl.model.FlowType;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.impl.util.CallOptionsUtil;
import com.brarotro.webrtc.sdk.impl.util.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Outgoing Viber call carried over an application call, in the form of DefaultOutgoingWebrtcCall:
 * the source endpoint comes from the access token, the destination (a phone number) from the
 * request.
 */
public class DefaultOutgoingViberCall extends DefaultViberCall implements ViberCall {

    public DefaultOutgoingViberCall(BrarotroRTC inForegroundFactory,
                                   CallViberRequest request,
                                   ViberCallOptions callOptions) throws IllegalStatusException, MissingPermissionsException {
        super(request.getViberCallEventListener(),
                callOptions,
                getSource(request),
                getDestination(request));
        // The destination fills the application-id slot of the inner request, and this call's
        // application-call listener receives the inner call's events.
        this.applicationCall = inForegroundFactory.callApplication(new CallApplicationRequest(request.getToken(),
                        request.getContext(),
                        request.getDestination(),
                        getApplicationCallEventListener()),
                getCallOptions(request, callOptions));
    }

    /**
     * The user's audio options and custom data (validated when present), with the internal routing
     * data of the Viber flow.
     */
    private ApplicationCallOptions getCallOptions(CallViberRequest request, ViberCallOptions callOptions)
            throws IllegalStatusException {
        Map<String, String> customData = callOptions.getCustomData();
        // Validation runs only for a non-empty map; null or empty custom data passes straight into
        // the options.
        if (customData != null && !customData.isEmpty()) {
            ValidationUtil.validateCustomData(customData);
        }
        // Video is not set here, so it keeps the builder default; the routing map is attached as
        // internal custom data.
        return new InternalApplicationCallOptions(
                ApplicationCallOptions.builder()
                        .audio(callOptions.isAudio())
                        .audioOptions(callOptions.getAudioOptions())
                        .customData(customData)
                        .build(), getInternalCustomData(request, callOptions));
    }

    private Map<String, String> getInternalCustomData(CallViberRequest request, ViberCallOptions callOptions) {
        Map<String, String> internalCustomData = new HashMap<>();
        // Example result with no recording string: to, type=VIBER and withDialog=true, and no from
        // entry, unlike the phone flow.
        internalCustomData.put("to", request.getDestination());
        internalCustomData.put("type", FlowType.VIBER.name());
        internalCustomData.put("withDialog", Boolean.TRUE.toString());
        // Present only when CallOptionsUtil returns a non-null string for the recording options.
        String recordingOptions = CallOptionsUtil.getRecordingOptions(callOptions.getRecordingOptions());
        if (recordingOptions != null) {
            internalCustomData.put("recordingOptions", recordingOptions);
        }
        return internalCustomData;
    }

    /**
     * Both endpoint helpers are static because they are evaluated inside the super(...) arguments.
     */
    private static ViberEndpoint getDestination(CallViberRequest request) {
        return new ViberEndpoint(request.getDestination());
    }

    private static WebrtcEndpoint getSource(CallViberRequest request) {
        AccessToken token = new AccessToken(request.getToken());
        return new WebrtcEndpoint(token.getIdentity(), token.getDisplayName());
    }

    /**
     * For an outgoing call the counterpart is always the destination.
     */
    @Override
    public Endpoint counterpart() {
        return destination();
    }
}
