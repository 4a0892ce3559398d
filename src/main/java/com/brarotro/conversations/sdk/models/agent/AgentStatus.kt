/*
 * Four agent statuses, each tied to a fixed graphqlEnumIndex from 0 to 3, as GraphqlEnum requires.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AgentStatus(
    override val graphqlEnumIndex: Int,
) : GraphqlEnum {
    ACTIVE(0),
    BUSY(1),
    INVISIBLE(2),
    AWAY(3),
}
