/*
 * Reads stored ConversationStatus names back into constants; BaseConverter handles writing, and
 * null or empty input.
 */
package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

/**
 * Room type converter for [ConversationStatus] enum fields.
 */
class ConversationStatusConverter : BaseConverter<ConversationStatus>() {

    override fun objectFromString(value: String): ConversationStatus {
        // An unknown name throws IllegalArgumentException.
        return ConversationStatus.valueOf(value)
    }
}
