package com.brarotro.webrtc.sdk.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.event.listener.ViberCallEventListener;

/**
 * Adds the originating number and a Viber listener on top of the common token, context and
 * destination.
 */
public class CallViberRequest extends CallRequest{

    @NonNull
    private final String from;

    @NonNull
    private final ViberCallEventListener viberCallEventListener;

    /**
     * @param token connection token
     * @param context application android context
     * @param from originator number
     * @param destination end user destination
     * @param viberCallEventListener event listener for viber call
     */
    public CallViberRequest(@NonNull String token, @NonNull Context context, @NonNull String from, @NonNull String destination, @NonNull ViberCallEventListener viberCallEventListener) {
        // Note the parameter order differs from the superclass: from sits between context and
        // destination.
        super(token, context, destination);
        this.viberCallEventListener = viberCallEventListener;
        // Stored without validation; the caller must supply a non-null originator.
        this.from = from;
    }

    /**
     * @return originator number
     */
    @NonNull
    public String getFrom() {
        return from;
    }

    /**
     * @return event listener for viber call
     */
    @NonNull
    public ViberCallEventListener getViberCallEventListener() {
        return viberCallEventListener;
    }
}
