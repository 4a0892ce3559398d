/*
 * Holds one screen event as a ValueMap keyed by the constants below, built either from a screen
 * name or from an existing map. Optional fields are set through put methods that return this for
 * chaining. An empty argument removes the key instead of storing an empty value.
 */
package com.brasario.px.mobile;

import sdk.mobile.internal.util.Utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class represents the data of a screen event.
 */
public class ScreenEventData extends ValueMap {

    public static final String SCREEN_NAME_KEY = "screenName";
    public static final String SCREEN_CLASS_KEY = "screenClass";
    public static final String SCREEN_DATA_KEY = "intentData";
    public static final String SCREEN_ACTION_KEY = "action";
    public static final String SCREEN_PROPERTIES_KEY = "properties";

    /**
     * Creates a {@code ScreenEventData} object.
     */
    public ScreenEventData(String screenName) {
        super();

        putValue(SCREEN_NAME_KEY, screenName);
    }

    public ScreenEventData(Map<String, Object> screenData) {
        super(screenData);
    }

    public String intentAction() {
        return getString(SCREEN_ACTION_KEY);
    }

    public String intentData() {
        return getString(SCREEN_DATA_KEY);
    }

    /**
     * Additional properties of the screen, if specified.
     */
    public Map<String, Object> properties() {
        return getValueMap(SCREEN_PROPERTIES_KEY);
    }

    public ScreenEventData putIntentAction(@Nullable String action) {
        // TextUtils.isEmpty is true for both null and "", so putIntentAction("") clears any
        // earlier action rather than storing an empty string.
        if (TextUtils.isEmpty(action)) {
            remove(SCREEN_ACTION_KEY);
            return this;
        }
        return putValue(SCREEN_ACTION_KEY, action);
    }

    public ScreenEventData putIntentData(@Nullable String data) {
        if (TextUtils.isEmpty(data)) {
            remove(SCREEN_DATA_KEY);
            return this;
        }
        return putValue(SCREEN_DATA_KEY, data);
    }

    public ScreenEventData putProperties(Map<String, Object> properties) {
        // When Utils.isEmpty reports the map as empty, the key is removed, following the same rule
        // as the string setters.
        if (Utils.isEmpty(properties)) {
            remove(SCREEN_PROPERTIES_KEY);
            return this;
        }
        // Stores a read-only snapshot. The LinkedHashMap copy keeps the caller's entry order, and
        // later changes to the caller's map do not reach this event.
        return putValue(SCREEN_PROPERTIES_KEY, Collections.unmodifiableMap(new LinkedHashMap<>(properties)));
    }

    public ScreenEventData putScreenClass(@NonNull String screenClass) {
        return putValue(SCREEN_CLASS_KEY, screenClass);
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code ScreenEventData} object, for chaining.
     */
    @Override
    public ScreenEventData putValue(String key, Object value) {
        // Overridden only to narrow the return type, so the put methods above can return
        // ScreenEventData for chaining.
        super.putValue(key, value);
        return this;
    }

    public String screenClass() {
        return getString(SCREEN_CLASS_KEY);
    }

    public String screenName() {
        return getString(SCREEN_NAME_KEY);
    }

}
