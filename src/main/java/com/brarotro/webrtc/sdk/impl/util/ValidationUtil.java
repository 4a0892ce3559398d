/*
 * Rejects custom call data by throwing InvalidCustomDataException when a key is null or empty, a
 * value is null, or the JSON form is longer than 4096 UTF-8 bytes.
 */
package com.brarotro.webrtc.sdk.impl.util;

import com.brarotro.webrtc.sdk.api.exception.InvalidCustomDataException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Checks what the application passes along with a call.
 */
public final class ValidationUtil {
    /**
     * The most custom data a call carries, as JSON in UTF-8.
     */
    private static final int MAX_CUSTOM_DATA_BYTES = 4096;

    private ValidationUtil() {
        throw new IllegalStateException("Cannot instantiate ValidationUtil class");
    }

    /**
     * Custom data is sent to the gateway as a JSON object, so every key and value must be present
     * and the whole must stay within MAX_CUSTOM_DATA_BYTES.
     */
    public static void validateCustomData(Map<String, String> customData) {
        // Entries are checked before the size, so a bad entry is reported even when the data is
        // also too large.
        for (Map.Entry<String, String> entry : customData.entrySet()) {
            if (entry.getKey() == null || entry.getKey().isEmpty() || entry.getValue() == null) {
                throw new InvalidCustomDataException("Custom data keys must be non-empty and values non-null.");
            }
        }
        int size = new JSONObject(customData).toString().getBytes(StandardCharsets.UTF_8).length;
        // The size counts the whole JSON text, so braces, quotes, colons and escapes count too:
        // {"a":"b"} is 9 bytes, and exactly 4096 bytes passes.
        if (size > MAX_CUSTOM_DATA_BYTES) {
            throw new InvalidCustomDataException("Custom data is " + size + " bytes, more than the allowed "
                    + MAX_CUSTOM_DATA_BYTES + ".");
        }
    }
}
