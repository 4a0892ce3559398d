/*
 * Holds one filter condition for rows of the change-log view as a GraphQL input object. Every
 * field is an Apollo Optional defaulting to Absent, so a caller sets only the columns it filters
 * on, and Absent (unset) is a different value from Present(null). The and, or and not fields nest
 * instances of this same class, forming a tree whose leaves are the column comparison types.
 * Equality, hashing and the debug string all read the same fifteen fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * Boolean expression to filter rows from the table "ccaas_conversation.conversation_change_log_view".
 */
class CcaasConversationChangeLogViewBoolExp(

    val and: Optional<List<CcaasConversationChangeLogViewBoolExp>?> = Optional.Absent,

    val not: Optional<CcaasConversationChangeLogViewBoolExp?> = Optional.Absent,

    val or: Optional<List<CcaasConversationChangeLogViewBoolExp>?> = Optional.Absent,

    val actorId: Optional<StringComparisonExp?> = Optional.Absent,

    val actorType: Optional<IntComparisonExp?> = Optional.Absent,

    val actorValue: Optional<StringComparisonExp?> = Optional.Absent,

    val conversationId: Optional<StringComparisonExp?> = Optional.Absent,

    val createdAt: Optional<TimestampComparisonExp?> = Optional.Absent,

    val eventType: Optional<IntComparisonExp?> = Optional.Absent,

    val fromId: Optional<StringComparisonExp?> = Optional.Absent,

    val fromValue: Optional<StringComparisonExp?> = Optional.Absent,

    val id: Optional<Any?> = Optional.Absent,

    val metadata: Optional<StringComparisonExp?> = Optional.Absent,

    val toId: Optional<StringComparisonExp?> = Optional.Absent,

    val toValue: Optional<StringComparisonExp?> = Optional.Absent

) {
    /**
     * Folds each field's hash into result as result = 31 * result + hash, in declaration order,
     * and Int overflow just wraps. Because and, or and not hold instances of this class, hashing
     * walks the whole filter tree.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + and.hashCode()
        result = 31 * result + not.hashCode()
        result = 31 * result + or.hashCode()
        result = 31 * result + actorId.hashCode()
        result = 31 * result + actorType.hashCode()
        result = 31 * result + actorValue.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + fromId.hashCode()
        result = 31 * result + fromValue.hashCode()
        // id is Optional<Any?>, so its hash comes from whatever object the caller wrapped.
        result = 31 * result + id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + toId.hashCode()
        result = 31 * result + toValue.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the GraphQL input field names, such as _and and actor_id, rather than the Kotlin
        // property names.
        return "Ccaas_conversation_conversation_change_log_view_bool_exp(_and=$and, _not=$not, _or=$or, actor_id=$actorId, actor_type=$actorType, actor_value=$actorValue, conversation_id=$conversationId, created_at=$createdAt, event_type=$eventType, from_id=$fromId, from_value=$fromValue, id=$id, metadata=$metadata, to_id=$toId, to_value=$toValue)"
    }

    /**
     * Two filters are equal only when all fifteen Optionals are equal, so an Absent field never
     * equals one set to Present(null). The checks return false at the first differing field.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
          return true
        }
        if (o !is CcaasConversationChangeLogViewBoolExp) {
          return false
        }
        // Comparing the nested lists compares their elements in order, which calls this equals
        // again for each sub-filter.
        if (and != o.and) {
          return false
        }
        if (not != o.not) {
          return false
        }
        if (or != o.or) {
          return false
        }
        if (actorId != o.actorId) {
          return false
        }
        if (actorType != o.actorType) {
          return false
        }
        if (actorValue != o.actorValue) {
          return false
        }
        if (conversationId != o.conversationId) {
          return false
        }
        if (createdAt != o.createdAt) {
          return false
        }
        if (eventType != o.eventType) {
          return false
        }
        if (fromId != o.fromId) {
          return false
        }
        if (fromValue != o.fromValue) {
          return false
        }
        if (id != o.id) {
          return false
        }
        if (metadata != o.metadata) {
          return false
        }
        if (toId != o.toId) {
          return false
        }
        if (toValue != o.toValue) {
          return false
        }
        return true
    }
}
