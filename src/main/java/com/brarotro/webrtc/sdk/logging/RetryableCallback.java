/*
 * Retrofit callback base that resends a call after a network failure; subclasses still implement
 * onResponse.
 */
package com.brarotro.webrtc.sdk.logging;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A Retrofit callback that repeats a failed call (a network failure, not an error response) up to
 * MAX_RETRIES times before reporting the failure through onFailureAfterRetry.
 */
public abstract class RetryableCallback<T> implements Callback<T> {
    private static final int MAX_RETRIES = 3;

    private int retries;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // retries is read and then raised: failures one to three resend, and the fourth reports,
        // so a call is sent at most four times.
        if (retries++ < MAX_RETRIES) {
            // A Retrofit call runs only once, so a clone is sent with this same callback, and the
            // counter carries over.
            call.clone().enqueue(this);
        } else {
            onFailureAfterRetry(t);
        }
    }

    public abstract void onFailureAfterRetry(Throwable t);
}
