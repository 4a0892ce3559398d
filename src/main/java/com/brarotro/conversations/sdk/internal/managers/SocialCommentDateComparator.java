/*
 * Compares two social comments by a single timestamp per comment, so lists sorted with it put the
 * latest activity at the front.
 */
package com.brarotro.conversations.sdk.internal.managers;

import com.brarotro.conversations.sdk.models.social.SocialComment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders comments by last update time (falling back to creation time), newest first.
public final class SocialCommentDateComparator implements Comparator {
    public SocialCommentDateComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both casts throw ClassCastException if the comparator is given anything other than
        // SocialComment values.
        SocialComment a = (SocialComment) first;
        SocialComment b = (SocialComment) second;
        // Passing b before a reverses the natural order, and compareValues ranks null lowest, so
        // comments with neither timestamp sort last; for example, a created at 10:00 and b updated
        // at 11:00 gives a positive result, placing b first.
        return ComparisonsKt.compareValues(b.getExternalUpdated() != null ? b.getExternalUpdated() : b.getExternalCreated(), a.getExternalUpdated() != null ? a.getExternalUpdated() : a.getExternalCreated());
    }
}
