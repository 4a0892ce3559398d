/*
 * Root data of a query that returns related comments as a list of RelatedComment; equality and
 * hashing delegate to that list, so two results match when their comments match in the same order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

class RelatedCommentsData(
    val relatedComments: List<RelatedComment>
) : Query.Data {
    override fun toString(): String = "Data(relatedComments=$relatedComments)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedCommentsData) return false

        return relatedComments == other.relatedComments
    }

    override fun hashCode(): Int = relatedComments.hashCode()
}
