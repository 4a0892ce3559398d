/*
 * Describes one conference participant by identity and an optional display name. The mute flag is
 * the only field that can change after construction.
 */
package com.brarotro.webrtc.sdk.api.conference;

public class ConferenceUser {
    private final String identity;
    private final String displayName;
    private boolean muted;

    /**
     * Delegates to the three-argument constructor with a null display name and muted false.
     */
    public ConferenceUser(String identity) {
        this(identity, null, false);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdentity() {
        return identity;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Same defaults as above, except the display name is kept.
     */
    public ConferenceUser(String identity, String displayName) {
        this(identity, displayName, false);
    }

    public ConferenceUser(String identity, String displayName, boolean muted) {
        this.identity = identity;
        this.displayName = displayName;
        this.muted = muted;
    }
}
