/*
 * Immutable pair of strings set once in the constructor; nothing is checked, so either may be
 * null.
 */
package com.brarotro.webrtc.sdk.impl.model;

/**
 * A user of the SDK: identity and display name.
 */
public class User {
    private final String identity;
    private final String displayName;

    public User(String identity, String displayName) {
        this.identity = identity;
        this.displayName = displayName;
    }

    public String getIdentity() {
        return identity;
    }

    public String getDisplayName() {
        return displayName;
    }
}
