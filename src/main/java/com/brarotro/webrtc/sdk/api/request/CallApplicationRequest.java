/*
 * Bundles what is needed to place a call to an application, reusing CallRequest for the token, the
 * context and the destination.
 */
package com.brarotro.webrtc.sdk.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener;

/**
 * A request to call an application: the access token, the context, the application to call and
 * the listener of the call's events.
 */
public class CallApplicationRequest extends CallRequest {

    /**
     * Only the event listener is kept here; the other three values live in CallRequest.
     */
    @NonNull
    private final ApplicationCallEventListener applicationCallEventListener;

    public CallApplicationRequest(@NonNull String token, @NonNull Context context, @NonNull String applicationId,
                                  @NonNull ApplicationCallEventListener applicationCallEventListener) {
        // The application id is stored as CallRequest's destination, which is why getApplicationId
        // simply reads getDestination.
        super(token, context, applicationId);
        this.applicationCallEventListener = applicationCallEventListener;
    }

    /**
     * The application called (the request's destination).
     */
    @NonNull
    public String getApplicationId() {
        return getDestination();
    }

    @NonNull
    public ApplicationCallEventListener getApplicationCallEventListener() {
        return applicationCallEventListener;
    }
}
