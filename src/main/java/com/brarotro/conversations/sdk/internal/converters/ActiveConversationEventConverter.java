/*
 * Builds, once at class load, a table that maps each ActiveConversationEventType constant's
 * ordinal to a fixed case number from 1 to 15, so switch code can branch on these numbers instead
 * of on ordinals that shift when constants are reordered or added. Each assignment sits in its own
 * try block: a NoSuchFieldError for a constant absent at run time is swallowed, and that slot
 * keeps the array default 0.
 */
package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEventType;

/**
 * Ordinal lookup table used by switches over {@link ActiveConversationEventType}.
 */
public abstract class ActiveConversationEventConverter {
    /**
     * Indexed by ordinal; a value of 0 means the constant matched none of the listed cases.
     */
    public static final int[] $SwitchMap$com$brarotro$conversations$sdk$models$conversations$graphql$ActiveConversationEventType;

    static {
        // Sized from values() at run time, so a constant added later gets a slot that simply stays
        // 0.
        int[] is = new int[ActiveConversationEventType.values().length];
        try {
            is[ActiveConversationEventType.CONVERSATION_REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_UNASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_UPDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_CREATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_ASSIGNED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_STATUS_CHANGED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, CONVERSATION_SLA always yields case 8 whatever its ordinal is.
            is[ActiveConversationEventType.CONVERSATION_SLA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_CALLBACK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.CONVERSATION_CUSTOMER_NAME_CHANGED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.MESSAGES_SEEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.MESSAGES_UNSEEN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.MESSAGE_RECEIVED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.MESSAGE_SENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActiveConversationEventType.MESSAGE_DELIVERY_FAILED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // Stored only after every entry is filled, since the final field is assigned once.
        $SwitchMap$com$brarotro$conversations$sdk$models$conversations$graphql$ActiveConversationEventType = is;
    }
}
