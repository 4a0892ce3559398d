package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.conversations.Priority

/**
 * Room type converter for [Priority] enum fields.
 */
class ConversationPriorityConverter : BaseConverter<Priority>() {

    /**
     * A stored name that is not a Priority constant throws IllegalArgumentException.
     */
    override fun objectFromString(value: String): Priority {
        return Priority.valueOf(value)
    }
}
