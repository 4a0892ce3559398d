/*
 * Builds an outgoing WebRTC call by taking the caller's endpoint from the access token and the
 * callee's endpoint from the request, then starting an application call through the supplied
 * factory. The WebRTC options are turned into application-call options: the caller's custom data
 * is validated, and a separate internal map marks the flow as WebRTC. The base constructor runs
 * first, so the listener, options and endpoints are in place before the application call is
 * created and stored in the inherited applicationCall field.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.api.call.WebrtcCall;
import com.brarotro.webrtc.sdk.api.exception.IllegalStatusException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.WebrtcEndpoint;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.InternalApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions;
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest;
import com.brarotro.webrtc.sdk.api.request.CallWebrtcRequest;
import com.brarotro.webrtc.sdk.impl.model.FlowType;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.impl.util.CallOptionsUtil;
import com.brarotro.webrtc.sdk.impl.util.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

public class DefaultOutgoingWebrtcCall extends DefaultWebrtcCall implements WebrtcCall {

    public DefaultOutgoingWebrtcCall(BrarotroRTC inForegroundFactory,
                                     CallWebrtcRequest request,
                                     WebrtcCallOptions webrtcCallOptions) throws IllegalStatusException, MissingPermissionsException{
        // getSource and getDestination are static because they run inside the super call, before
        // any instance state exists.
        super(request.getWebrtcCallEventListener(),
                webrtcCallOptions,
                getSource(request),
                getDestination(request));
        // Java evaluates getCallOptions before callApplication runs, so a custom-data validation
        // failure aborts construction before any application call is started.
        this.applicationCall = inForegroundFactory.callApplication(new CallApplicationRequest(request.getToken(),
                        request.getContext(),
                        request.getDestination(),
                        getApplicationCallEventListener()),
                getCallOptions(request, webrtcCallOptions));
    }


    /**
     * Audio, video and data-channel flags and their options are copied one to one. Only the custom
     * data is validated, and the internal map is built separately from it.
     */
    private ApplicationCallOptions getCallOptions(CallWebrtcRequest request, WebrtcCallOptions webrtcCallOptions)
            throws IllegalStatusException {
        return new InternalApplicationCallOptions(
                ApplicationCallOptions.builder()
                        .audio(webrtcCallOptions.isAudio())
                        .audioOptions(webrtcCallOptions.getAudioOptions())
                        .video(webrtcCallOptions.isVideo())
                        .videoOptions(webrtcCallOptions.getVideoOptions())
                        .customData(getCustomData(webrtcCallOptions.getCustomData()))
                        .dataChannel(webrtcCallOptions.isDataChannel())
                        .build(), getInternalCustomData(request, webrtcCallOptions));
    }

    /**
     * Null or empty maps skip validation and are returned unchanged, so a null map reaches the
     * builder as null.
     */
    private Map<String, String> getCustomData(Map<String, String> customData) throws IllegalStatusException {
        if (customData != null && !customData.isEmpty()) {
            ValidationUtil.validateCustomData(customData);
        }
        return customData;
    }

    private Map<String, String> getInternalCustomData(CallWebrtcRequest request,
                                                      WebrtcCallOptions webrtcCallOptions) {
        Map<String, String> internalCustomData = new HashMap<>();
        // The keys to, type and withDialog are set on every call.
        internalCustomData.put("to", request.getDestination());
        internalCustomData.put("type", FlowType.WEBRTC.name());
        internalCustomData.put("withDialog", Boolean.TRUE.toString());

        // isVideo is left out rather than set to "false" when video is off.
        if (webrtcCallOptions.isVideo()) {
            internalCustomData.put("isVideo", "true");
        }
        // The recording entry is added only when the util returns a non-null string.
        String recordingOptions = CallOptionsUtil.getRecordingOptions(webrtcCallOptions.getRecordingOptions());
        if (recordingOptions != null) {
            internalCustomData.put("recordingOptions", recordingOptions);
        }
        return internalCustomData;
    }

    private static WebrtcEndpoint getDestination(CallWebrtcRequest call) {
        return new WebrtcEndpoint(call.getDestination());
    }

    /**
     * The access token is parsed so the source carries the caller's identity and display name.
     */
    private static WebrtcEndpoint getSource(CallWebrtcRequest request){
        AccessToken token = new AccessToken(request.getToken());
        return new WebrtcEndpoint(token.getIdentity(), token.getDisplayName());
    }

    /**
     * For an outgoing call the counterpart is the callee, that is, the destination endpoint.
     */
    @Override
    public Endpoint counterpart() {
        return destination();
    }
}
