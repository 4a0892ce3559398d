/*
 * Wraps a JWT string and parses its payload segment once, in the constructor, into a JSONObject
 * that all the claim getters read. A malformed payload does not throw: it becomes an empty object,
 * so the identity and name come back null, the expiration 0 and the location empty. An empty
 * location in turn selects the production signaling host.
 */
package com.brarotro.webrtc.sdk.impl.util;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.brarotro.webrtc.sdk.logging.Logger;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class representing an object to parse and access the token properties.
 */

public final class AccessToken {

    private static final Logger LOGGER = Logger.getLogger(AccessToken.class.getName());

    private static final String PORTUNUS_PRODUCTION = "signaling.vendor.example";
    private static final String PORTUNUS_IO = "signaling.iovendor.example";

    private final String jwt;
    private final JSONObject decodedToken;

    public AccessToken(final String jwt) {
        this.jwt = jwt;
        this.decodedToken = this.decode(jwt);
    }

    /**
     * Takes the second dot-separated segment, decodes it as URL-safe Base64 without line wrapping,
     * and parses the UTF-8 text as JSON. A token with no second segment, bad Base64 or bad JSON
     * all land in the catch and yield an empty object. The split runs before the try, so the jwt
     * must not be null.
     */
    private JSONObject decode(final String jwt) {

        String[] split = jwt.split("\\.");
        try {
            byte[] data = Base64.decode(split[1], Base64.URL_SAFE | Base64.NO_WRAP);
            String decodedToken = new String(data, StandardCharsets.UTF_8);
            return new JSONObject(decodedToken);
        } catch (final Exception e) {
            LOGGER.error("JSON parsing error: " + e.getMessage());
            return new JSONObject();
        }
    }

    @Nullable
    public String getDisplayName() {
        // has() guards the lookup so an absent claim returns null; a value getString rejects is
        // also turned into null instead of an exception.
        if (decodedToken.has("name")) {
            try {
                return decodedToken.getString("name");
            } catch (final JSONException ignored) {
            }
        }
        return null;
    }

    public String getEncoded() {
        return getJwt();
    }

    public Long getExpiration() {
        // Falls back to 0 when exp is missing or not numeric, so the boxed result is never null.
        return decodedToken.optLong("exp", 0);
    }

    @Nullable
    public String getIdentity() {
        if (decodedToken.has("identity")) {
            try {
                return decodedToken.getString("identity");
            } catch (final JSONException ignored) {
            }
        }
        return null;
    }

    public String getJwt() {
        return jwt;
    }

    public String getLocation() {
        // optString returns an empty string, not null, when the claim is absent.
        return decodedToken.optString("location");
    }

    /**
     * Three cases: no location gives the production host, exactly io gives the io host, and any
     * other value, for example eu, is spliced into the hostname between the fixed prefix and
     * suffix.
     */
    public String getPortunusUrl() {
        final String location = decodedToken.optString("location");
        if (location.isEmpty()) {
            return PORTUNUS_PRODUCTION;
        } else if (location.equals("io")) {
            return PORTUNUS_IO;
        } else {
            return "signaling-" + location + ".vendor.example";
        }
    }
}
