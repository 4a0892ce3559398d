package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

/**
 * Enum describing message direction values.
 */
@Parcelize
enum class Direction(override val graphqlEnumIndex: Int) : GraphqlEnum {
    /**
     * Message has been sent to the Conversations
     */
    INBOUND(0),

    /**
     * Message has been sent by Conversations
     */
    OUTBOUND(1)
}
