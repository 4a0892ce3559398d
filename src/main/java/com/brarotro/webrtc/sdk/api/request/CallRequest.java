package com.brarotro.webrtc.sdk.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The {@link CallRequest} is a request to call a destination.
 * <p>
 *      This is a base class for other call requests to specific peer type.
 *      See {@link CallPhoneRequest} {@link CallWebrtcRequest} {@link CallViberRequest}
 * </p>
 */
public class CallRequest {

    /**
     * Fields are final, so a request cannot be retargeted after it is built.
     */
    @NonNull
    private final Context context;

    @NonNull
    private final String destination;

    @NonNull
    private final String token;

    /**
     * @param context android application context
     * @param token connection token
     * @param destination call destination
     */
    public CallRequest(@NonNull String token, @NonNull Context context, @NonNull String destination) {
        // Values are stored as given; the NonNull annotations are not checked at run time here.
        this.token = token;
        this.context = context;
        this.destination = destination;
    }

    /**
     * android application context
     */
    public Context getContext() {
        // Returns the same context given to the constructor.
        return context;
    }

    /**
     * @return call destination
     */
    public String getDestination() {
        return destination;
    }


    /**
     * @return connection token
     */
    public String getToken() {
        return token;
    }
}
