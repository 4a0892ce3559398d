/*
 * Static table mapping each SocialAttachmentType ordinal to a case number: IMAGE 1, MENTION 2,
 * STAR_RATING 3, UNKNOWN 4.
 */
package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.models.social.SocialAttachmentType;

/**
 * Ordinal lookup table used by switches over {@link SocialAttachmentType}.
 */
public abstract class SocialAttachmentTypeConverter {
    public static final int[] $SwitchMap$com$brarotro$conversations$sdk$models$social$SocialAttachmentType;

    static {
        // Unlisted constants keep 0, and each try block lets the others fill even if one constant
        // no longer exists at run time.
        int[] is = new int[SocialAttachmentType.values().length];
        try {
            is[SocialAttachmentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SocialAttachmentType.MENTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SocialAttachmentType.STAR_RATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SocialAttachmentType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after all four entries are set.
        $SwitchMap$com$brarotro$conversations$sdk$models$social$SocialAttachmentType = is;
    }
}
