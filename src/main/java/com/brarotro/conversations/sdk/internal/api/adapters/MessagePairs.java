package com.brarotro.conversations.sdk.internal.api.adapters;

import com.brarotro.conversations.sdk.models.messages.ContentType;
import com.brarotro.conversations.sdk.models.messages.MessageChannel;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Helper for building lookup entries keyed by channel and content type.
 */
public abstract class MessagePairs {

    /**
     * Builds a mapping entry from a (channel, content type) key to the given class.
     */
    public static Pair to(MessageChannel messageChannel, ContentType type, Class c) {
        // The key is a nested Pair, so lookups must match both the channel and the type.
        return TuplesKt.to(new Pair<>(messageChannel, type), c);
    }
}
