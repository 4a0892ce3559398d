package com.brarotro.webrtc.sdk.impl.call;

/**
 * This enum is used to define the type of the Info message
 */
public enum InfoType {
    REMOTE_NETWORK_QUALITY("remote_network_quality"),
    UNKNOWN("unknown");

    private final String typeName;

    InfoType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Matching ignores case. Unmatched or null names map to UNKNOWN and never throw.
     */
    public static InfoType fromString(String typeName) {
        for (InfoType value : InfoType.values()) {
            // A null typeName never matches, because equalsIgnoreCase returns false for null.
            if (value.getTypeName().equalsIgnoreCase(typeName))
                return value;
        }
        return UNKNOWN;
    }

    public String getTypeName() {
        return typeName;
    }
}
