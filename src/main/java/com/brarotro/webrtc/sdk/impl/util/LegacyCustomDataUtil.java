/*
 * Splits legacy custom data in two: the value under the client key is itself a JSON string that is
 * parsed into the client map, and all remaining entries form the internal map.
 */
package com.brarotro.webrtc.sdk.impl.util;

import java.util.HashMap;
import java.util.Map;

public class LegacyCustomDataUtil {

    private static final String CUSTOM_DATA_CLIENT_KEY = "client";

    public static Map<String, String> extractClientCustomData(Map<String, String> customData) {
        // A missing client entry passes null to the parser and so yields an empty map.
        return JsonParser.getMap(customData.get(CUSTOM_DATA_CLIENT_KEY));
    }

    public static Map<String, String> extractInternalCustomData(Map<String, String> customData) {
        // Works on a copy so the caller's map keeps its client entry; customData must not be null.
        Map<String, String> copy = new HashMap<>(customData);
        copy.remove(CUSTOM_DATA_CLIENT_KEY);
        return copy;
    }
}
