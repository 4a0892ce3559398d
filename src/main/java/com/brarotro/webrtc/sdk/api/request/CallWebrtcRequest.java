package com.brarotro.webrtc.sdk.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.event.listener.WebrtcCallEventListener;

/**
 * Adds only the WebRTC listener to the common request fields.
 */
public class CallWebrtcRequest extends CallRequest{

    @NonNull
    private final WebrtcCallEventListener webrtcCallEventListener;

    /**
     * @param context android application context
     * @param token connection token
     * @param destination call destination
     * @param webrtcCallEventListener event listener for webrtc call
     */
    public CallWebrtcRequest(@NonNull String token, @NonNull Context context, @NonNull String destination, @NonNull WebrtcCallEventListener webrtcCallEventListener) {
        // Destination is passed on unchanged to CallRequest.
        super(token, context,destination);
        // Stored without a null check; the annotation is the only guard.
        this.webrtcCallEventListener = webrtcCallEventListener;
    }

    /**
     * @return event listener for webrtc call
     */
    @NonNull
    public WebrtcCallEventListener getWebrtcCallEventListener() {
        return webrtcCallEventListener;
    }
}
