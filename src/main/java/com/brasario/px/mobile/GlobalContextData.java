package com.brasario.px.mobile;

import sdk.mobile.internal.util.Utils;

import java.util.Date;

/**
 * This class represents global context data.
 * Global Context Data can either be an int, long, double, boolean, string or date & time.
 */
public class GlobalContextData extends ValueMap {

    /**
     * Holds the caller's values; it is also stored inside this map under "attributes", so both
     * views refer to the same object.
     */
    public ValueMap attributes;

    /**
     * Creates a {@code GlobalContextData} object.
     */
    public GlobalContextData() {
        super();

        // Must be created before putValue so the key holds this same instance, not a copy.
        attributes = new ValueMap();
        putValue("attributes", attributes);
    }

    /**
     * @param key A key-value pair to retrieve. Cannot be null.
     * @return A boolean value indicating whether the key has a mapping of value in this map.
     */
    public boolean hasKey(String key) {
        // Looks only inside attributes, not at top-level keys such as "attributes" itself.
        return attributes.containsKey(key);
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putBoolean(String key, boolean value) {
        attributes.put(key, value);
        return this;
    }

    /**
     * @param key      The key to associate with the value.
     * @param epochSec The Unix timestamp in milliseconds.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putDate(String key, long epochSec) {
        // The value is taken as milliseconds despite the parameter name; for example 1000 means
        // one second after the epoch. Any formatting failure is dropped and nothing is stored.
        try {
            Date date = new Date(epochSec);
            attributes.put(key, Utils.formatDate(date));
        } catch (Throwable ignored) {
        }
        return this;
    }

    /**
     * @param key       The key to associate with the value.
     * @param microDate A date string; it is stored only if it can be parsed.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putDate(String key, String microDate) {
        if (microDate != null) {
            try {
                // Parsed only to validate; the original string is stored, not the parsed value. An
                // unparsable string leaves any earlier value in place, while null removes the key.
                Utils.parseDate(microDate);
                attributes.put(key, microDate);
            } catch (Throwable ignored) {
            }
        } else {
            removeKey(key);
        }
        return this;
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putDate(String key, Date value) {
        if (value != null) {
            // Stored in the same Utils.formatDate form the long overload uses.
            try {
                attributes.put(key, Utils.formatDate(value));
            } catch (Throwable ignored) {
            }
        } else {
            removeKey(key);
        }
        return this;
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putNumber(String key, double value) {
        attributes.put(key, value);
        return this;
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putNumber(String key, int value) {
        attributes.put(key, value);
        return this;
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putNumber(String key, long value) {
        attributes.put(key, value);
        return this;
    }

    /**
     * @param key   The key to associate with the value.
     * @param value The value to store.
     * @return This {@code GlobalContextData} object, for chaining.
     */
    public GlobalContextData putString(String key, String value) {
        if (value != null) {
            attributes.put(key, value);
        } else {
            removeKey(key);
        }
        return this;
    }

    /**
     * removes a key
     * @param key The key to remove.
     */
    public void removeKey(String ...key) {
        // A null array removes nothing; null entries inside it are passed to remove as they are.
        if (key != null) {
            for (String k: key) {
                attributes.remove(k);
            }
        }
    }
}
