/*
 * Class-load table mapping each ContentType ordinal to a stable case number, TEXT as 1 through
 * LOCATION as 7, so switches survive constant reordering; a constant missing at run time is
 * skipped by its NoSuchFieldError catch and leaves 0.
 */
package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.models.messages.ContentType;

/**
 * Ordinal lookup table used by switches over {@link ContentType}.
 */
public abstract class ContentTypeConverter {
    public static final int[] $SwitchMap$com$brarotro$conversations$sdk$models$messages$ContentType;

    static {
        // One slot per constant present at run time, so any constant beyond the seven listed here
        // reads 0.
        int[] is = new int[ContentType.values().length];
        try {
            is[ContentType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.TEMPLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.AUDIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.DOCUMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.LOCATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarotro$conversations$sdk$models$messages$ContentType = is;
    }
}
