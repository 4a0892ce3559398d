/*
 * Holds an agent's id and optional display name as a value, with equality and hashing over both
 * fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

class Agent2(
    val id: String,
    val displayName: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Agent2) return false
        if (id != other.id) return false
        if (displayName != other.displayName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null display name adds 0, so an agent with id "a" and no name hashes to 31 times
        // "a".hashCode().
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Agent(id=$id, displayName=$displayName)"
    }
}
