/*
 * Lists the kinds of actor, each pinned to a fixed integer that serves as its graphqlEnumIndex,
 * and is Parcelize-annotated so a value can be passed in Android parcels.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ActorType(override val graphqlEnumIndex: Int) : GraphqlEnum {
    AGENT(0),
    WORKFLOW(1),
    WAITING_STRATEGY(2),
    BOT(3),
    AUTO_ASSIGNMENT(4),
    ROUTING(5),
    BILLING(6),
    WORKING_HOURS(7),
    SYSTEM(8),
    FLOW(9),
    SOCIAL(10),
    EMAIL(11),
    DISPOSITION(12),
    AI_TAG_ASSISTANT(13),
    SURVEY(14),
    MACRO(15)
}
