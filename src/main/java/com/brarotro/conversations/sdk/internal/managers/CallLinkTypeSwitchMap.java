/*
 * Builds the table once when the class loads, filling a local array and publishing it to the final
 * field only after both entries are set.
 */
package com.brarotro.conversations.sdk.internal.managers;

import com.brarotro.conversations.sdk.models.contacts.CallLinkType;

// Maps CallLinkType ordinals to switch case indexes.
public abstract class CallLinkTypeSwitchMap {
    public static final int[] $SwitchMap$com$brarotro$conversations$sdk$models$contacts$CallLinkType;

    static {
        // One zero-initialized slot per enum constant, so any constant other than EXPIRATION and
        // TIME_FRAME reads 0.
        int[] map = new int[CallLinkType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves that slot
        // 0 without skipping the other.
        try {
            map[CallLinkType.EXPIRATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallLinkType.TIME_FRAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarotro$conversations$sdk$models$contacts$CallLinkType = map;
    }
}
