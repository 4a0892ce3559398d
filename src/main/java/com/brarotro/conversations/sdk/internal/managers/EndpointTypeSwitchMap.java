/*
 * Builds the table once when the class loads, filling a local array and publishing it to the final
 * field only after both entries are set.
 */
package com.brarotro.conversations.sdk.internal.managers;

import com.brarotro.conversations.sdk.models.environment.EndpointType;

// Maps EndpointType ordinals to switch case indexes.
public abstract class EndpointTypeSwitchMap {
    public static final int[] $SwitchMap$com$brarotro$conversations$sdk$models$environment$EndpointType;

    static {
        // One zero-initialized slot per enum constant, so any constant other than PORTAL and
        // HTTP_API reads 0.
        int[] map = new int[EndpointType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves that slot
        // 0 without skipping the other.
        try {
            map[EndpointType.PORTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EndpointType.HTTP_API.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarotro$conversations$sdk$models$environment$EndpointType = map;
    }
}
