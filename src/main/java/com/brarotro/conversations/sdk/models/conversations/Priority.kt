/*
 * Four priority levels, URGENT to LOW, each carrying a GraphqlEnum index from 0 to 3.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Priority(
    override val graphqlEnumIndex: Int
) : GraphqlEnum {
    URGENT(0),
    HIGH(1),
    NORMAL(2),
    LOW(3)
}
