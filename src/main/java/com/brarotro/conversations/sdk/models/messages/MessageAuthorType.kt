/*
 * Enumerates author kinds, each with a fixed graphqlEnumIndex.
 */
package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MessageAuthorType(override val graphqlEnumIndex: Int) : GraphqlEnum {
    AGENT(0),
    CUSTOMER(1),
    BOT(2),
    SYSTEM(3),
    /**
     * UNKNOWN alone takes -1, below the 0 to 3 used by the rest.
     */
    UNKNOWN(-1),
}
