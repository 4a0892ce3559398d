/*
 * Reads stored ConversationChannel names back into constants; BaseConverter handles writing, and
 * null or empty input.
 */
package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

/**
 * Room type converter for [ConversationChannel] enum fields.
 */
class ConversationChannelConverter : BaseConverter<ConversationChannel>() {

    override fun objectFromString(value: String): ConversationChannel {
        // An unknown name throws IllegalArgumentException.
        return ConversationChannel.valueOf(value)
    }
}
