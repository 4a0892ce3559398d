/*
 * Three agent roles, each tied to a fixed graphqlEnumIndex for GraphqlEnum.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AgentRole(
    override val graphqlEnumIndex: Int,
) : GraphqlEnum {
    AGENT(0),
    SUPERVISOR(1),
    BOT(2);
}
