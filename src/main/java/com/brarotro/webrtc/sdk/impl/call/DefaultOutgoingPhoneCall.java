/*
 * Builds an outgoing phone call on top of an outgoing application call. The constructor first sets
 * up the phone-call state, with endpoints taken from the token and the request. It then asks the
 * SDK facade to place an application call whose options wrap the user's audio settings and custom
 * data together with internal routing entries for the PHONE flow. The inner call reports back
 * through this call's application-call listener.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.api.call.PhoneCall;
import com.brarotro.webrtc.sdk.api.exception.IllegalStatusException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.PhoneEndpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.WebrtcEndpoint;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.InternalApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.PhoneCallOptions;
import com.brarotro.webrtc.sdk.api.request.CallPhoneRequest;
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest;
import com.brarotro.webrtc.sdk.impl.model.FlowType;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.impl.util.CallOptionsUtil;
import com.brarotro.webrtc.sdk.impl.util.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Outgoing Phone call carried over an application call, in the form of DefaultOutgoingWebrtcCall:
 * the source endpoint comes from the access token, the destination (a phone number) from the
 * request.
 */
public class DefaultOutgoingPhoneCall extends DefaultPhoneCall implements PhoneCall {

    public DefaultOutgoingPhoneCall(BrarotroRTC inForegroundFactory,
                                   CallPhoneRequest request,
                                   PhoneCallOptions callOptions) throws IllegalStatusException, MissingPermissionsException {
        super(request.getPhoneCallEventListener(),
                callOptions,
                getSource(request),
                getDestination(request));
        // The request's destination is passed where CallApplicationRequest expects its application
        // id, and this call's own application-call listener receives the inner call's events.
        this.applicationCall = inForegroundFactory.callApplication(new CallApplicationRequest(request.getToken(),
                        request.getContext(),
                        request.getDestination(),
                        getApplicationCallEventListener()),
                getCallOptions(request, callOptions));
    }

    /**
     * The user's audio options and custom data (validated when present), with the internal routing
     * data of the Phone flow.
     */
    private ApplicationCallOptions getCallOptions(CallPhoneRequest request, PhoneCallOptions callOptions)
            throws IllegalStatusException {
        Map<String, String> customData = callOptions.getCustomData();
        // Null or empty custom data skips validation and is passed through as is; any other map
        // goes through ValidationUtil.validateCustomData before the options are built.
        if (customData != null && !customData.isEmpty()) {
            ValidationUtil.validateCustomData(customData);
        }
        // Only the audio flag, the audio options and the custom data come from the phone options;
        // video stays at the builder default, and the routing map travels alongside as internal
        // data.
        return new InternalApplicationCallOptions(
                ApplicationCallOptions.builder()
                        .audio(callOptions.isAudio())
                        .audioOptions(callOptions.getAudioOptions())
                        .customData(customData)
                        .build(), getInternalCustomData(request, callOptions));
    }

    private Map<String, String> getInternalCustomData(CallPhoneRequest request, PhoneCallOptions callOptions) {
        Map<String, String> internalCustomData = new HashMap<>();
        // The same destination that the inner request targets is also sent as the to entry.
        internalCustomData.put("to", request.getDestination());
        internalCustomData.put("type", FlowType.PHONE.name());
        // withDialog is always the string true.
        internalCustomData.put("withDialog", Boolean.TRUE.toString());
        // from is included only when the caller set one; the Viber flow never sends it.
        if (callOptions.getFrom() != null) {
            internalCustomData.put("from", callOptions.getFrom());
        }
        // Recording options are added only when CallOptionsUtil turns them into a non-null string.
        String recordingOptions = CallOptionsUtil.getRecordingOptions(callOptions.getRecordingOptions());
        if (recordingOptions != null) {
            internalCustomData.put("recordingOptions", recordingOptions);
        }
        // Example: with no from and no recording string, the map holds three entries: to,
        // type=PHONE and withDialog=true.
        return internalCustomData;
    }

    /**
     * Both endpoint helpers are static because they run inside the super(...) arguments.
     */
    private static PhoneEndpoint getDestination(CallPhoneRequest request) {
        return new PhoneEndpoint(request.getDestination());
    }

    private static WebrtcEndpoint getSource(CallPhoneRequest request) {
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
