/*
 * Describes comparisons against one UUID column, with one Apollo Optional per operator and Absent
 * meaning the operator is unset. Values are typed Any, so whatever object the caller wraps is kept
 * as given. Equality and hashing read all nine fields in the same order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * expression to compare columns of type Uuid.
 */
class UuidComparisonExp(

    val eq: Optional<Any?> = Optional.Absent,

    val gt: Optional<Any?> = Optional.Absent,

    val gte: Optional<Any?> = Optional.Absent,

    val in_: Optional<List<Any>?> = Optional.Absent,

    val isNull: Optional<Boolean?> = Optional.Absent,

    val lt: Optional<Any?> = Optional.Absent,

    val lte: Optional<Any?> = Optional.Absent,

    val neq: Optional<Any?> = Optional.Absent,

    val nin: Optional<List<Any>?> = Optional.Absent

) {
    /**
     * Starting from zero, each step multiplies the running value by 31 and adds the next field's
     * hash, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + eq.hashCode()
        result = 31 * result + gt.hashCode()
        result = 31 * result + gte.hashCode()
        result = 31 * result + in_.hashCode()
        result = 31 * result + isNull.hashCode()
        result = 31 * result + lt.hashCode()
        result = 31 * result + lte.hashCode()
        result = 31 * result + neq.hashCode()
        result = 31 * result + nin.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows the GraphQL input names, with _in for in_ and _is_null for isNull.
        return "Uuid_comparison_exp(_eq=$eq, _gt=$gt, _gte=$gte, _in=$in_, _is_null=$isNull, _lt=$lt, _lte=$lte, _neq=$neq, _nin=$nin)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
          return true
        }
        // Rejects null and any other comparison type, even one such as TimestampComparisonExp
        // whose fields hold the same values.
        if (o !is UuidComparisonExp) {
          return false
        }
        if (eq != o.eq) {
          return false
        }
        if (gt != o.gt) {
          return false
        }
        if (gte != o.gte) {
          return false
        }
        if (in_ != o.in_) {
          return false
        }
        if (isNull != o.isNull) {
          return false
        }
        if (lt != o.lt) {
          return false
        }
        if (lte != o.lte) {
          return false
        }
        if (neq != o.neq) {
          return false
        }
        // nin compares its lists element by element, in order.
        if (nin != o.nin) {
          return false
        }
        return true
    }
}
