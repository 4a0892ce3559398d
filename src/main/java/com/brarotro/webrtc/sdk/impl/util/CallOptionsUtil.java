package com.brarotro.webrtc.sdk.impl.util;

import com.brarotro.webrtc.sdk.api.options.RecordingOptions;
import com.brarotro.webrtc.sdk.api.options.RecordingType;

public class CallOptionsUtil {

    // Recording options with type UNDEFINED should be treated as null
    public static String getRecordingOptions(RecordingOptions recordingOptions) {
        // A null result lets callers leave the recording options out entirely.
        if (recordingOptions == null || recordingOptions.getRecordingType() == RecordingType.UNDEFINED) {
            return null;
        }

        return JsonParser.toJson(recordingOptions);
    }
}
