/*
 * Wraps an optional AggregateCount, and equality and hashing depend on that aggregate alone.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

class CommentsCount2(
    val aggregate: AggregateCount?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentsCount2) return false
        if (aggregate != other.aggregate) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver returns 0, so a missing aggregate hashes to 0.
        return aggregate.hashCode()
    }

    override fun toString(): String {
        return "CommentsCount(aggregate=$aggregate)"
    }
}
