/*
 * Lists callback states, each paired with its GraphQL enum index, counting from 0 in declaration
 * order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ConversationCallbackStatus(override val graphqlEnumIndex: Int) : GraphqlEnum {
    IN_QUEUE(0),
    ACTIVE(1),
    NO_REPLY(2),
    DONE(3)
}
