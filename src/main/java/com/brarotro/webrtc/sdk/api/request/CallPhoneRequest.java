package com.brarotro.webrtc.sdk.api.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.event.listener.PhoneCallEventListener;

/**
 * Adds only the phone call listener; token, context and destination are kept by CallRequest.
 */
public class CallPhoneRequest extends CallRequest{

    @NonNull
    private final PhoneCallEventListener phoneCallEventListener;

    /**
     * @param context android application context
     * @param token connection token
     * @param destination phone number to be dialed
     * @param phoneCallEventListener event listener for phone call
     */
    public CallPhoneRequest(@NonNull String token, @NonNull Context context, @NonNull String destination, @NonNull PhoneCallEventListener phoneCallEventListener) {
        // Destination is passed on unchanged as the number to dial.
        super(token, context, destination);
        // Stored as given; the constructor does not check for null despite the annotation.
        this.phoneCallEventListener = phoneCallEventListener;
    }

    /**
     * @return event listener for phone call
     */
    @NonNull
    public PhoneCallEventListener getPhoneCallEventListener() {
        return phoneCallEventListener;
    }
}
