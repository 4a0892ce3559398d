/*
 * Holds an int result code and an Android Intent as one mutable pair, so both can be passed around
 * as a single value and read or replaced through plain getters and setters.
 */
package com.brarotro.webrtc.sdk.api.video;

import android.content.Intent;

public class ScreenCapturer {
    private int screenCaptureIntentResult;
    private Intent screenCaptureIntentData;

    /**
     * No checks are made: any int code and a null Intent are stored as given.
     */
    public ScreenCapturer(int screenCaptureIntentResult, Intent screenCaptureIntentData) {
        this.screenCaptureIntentResult = screenCaptureIntentResult;
        this.screenCaptureIntentData = screenCaptureIntentData;
    }

    public Intent getScreenCaptureIntentData() {
        return screenCaptureIntentData;
    }

    public int getScreenCaptureIntentResult() {
        return screenCaptureIntentResult;
    }

    public void setScreenCaptureIntentData(Intent screenCaptureIntentData) {
        this.screenCaptureIntentData = screenCaptureIntentData;
    }

    public void setScreenCaptureIntentResult(int screenCaptureIntentResult) {
        this.screenCaptureIntentResult = screenCaptureIntentResult;
    }
}
