/*
 * Static helpers around one shared Gson instance that turn JSON text into string or object maps
 * and turn values back into JSON. Parse failures are logged and swallowed: null or malformed input
 * gives an immutable empty map. Serialization errors give an empty string for maps and null for
 * other objects.
 */
package com.brarotro.webrtc.sdk.impl.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class JsonParser {

    private static final String EMPTY_STRING = "";
    private static final Logger LOGGER = Logger.getLogger(JsonParser.class.getName());
    private static final Gson GSON = new Gson();

    private JsonParser() {
        throw new IllegalStateException("Cannot instantiate utility class");
    }

    public static Map<String, String> getMap(final String json) {
        if (json == null) {
            return Collections.emptyMap();
        }
        try {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which
            // erasure would otherwise lose.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LOGGER.error("Error parsing json " + e.getMessage());
        }
        // Reached only after a parse error; the empty map is immutable, so callers that add
        // entries to the result would throw.
        return Collections.emptyMap();
    }

    // Parses json as map accepting multiple types of entry values
    public static Map<String, Object> getObjectMap(final String json) {
        if (json == null) {
            return Collections.emptyMap();
        }
        try {
            // With Object values Gson picks the types itself, so numbers become Double and nested
            // objects become maps, e.g. {"n":1} gives n=1.0.
            final Type type = new TypeToken<Map<String, Object>>() {}.getType();
            return GSON.fromJson(json, type);
        } catch (final JsonParseException e) {
            LOGGER.error("Error parsing json " + e.getMessage());
        }
        return Collections.emptyMap();
    }

    /**
     * Chosen over the Object overload only when the argument's static type is Map<String, String>.
     */
    public static String toJson(Map<String, String> map) {
        try {
            return GSON.toJson(map);
        } catch (JsonParseException e) {
            LOGGER.error("Error parsing a map as json " + e.getMessage());
            return EMPTY_STRING;
        }
    }

    public static String toJson(Object instance) {
        try {
            return GSON.toJson(instance);
        } catch (JsonParseException e) {
            LOGGER.error("Error parsing an object as json " + e.getMessage());
            // Unlike the map overload, failure here returns null rather than an empty string, so
            // callers of the two must handle different results.
            return null;
        }
    }
}
