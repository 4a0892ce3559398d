/*
 * Describes comparisons against one Int column, with one Apollo Optional per operator, and only
 * fields that are not Absent count as set. in_ and nin take lists of values, isNull takes a
 * Boolean, and the rest take a single Int. hashCode, equals and toString each cover all nine
 * fields, so they stay consistent with one another.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * expression to compare columns of type Int.
 */
class IntComparisonExp(

    val eq: Optional<Int?> = Optional.Absent,

    val gt: Optional<Int?> = Optional.Absent,

    val gte: Optional<Int?> = Optional.Absent,

    val in_: Optional<List<Int>?> = Optional.Absent,

    val isNull: Optional<Boolean?> = Optional.Absent,

    val lt: Optional<Int?> = Optional.Absent,

    val lte: Optional<Int?> = Optional.Absent,

    val neq: Optional<Int?> = Optional.Absent,

    val nin: Optional<List<Int>?> = Optional.Absent

) {
    /**
     * Combines the nine field hashes in declaration order as result = 31 * result + hash, and
     * wraparound on overflow does no harm.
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
        // Uses the GraphQL operator names, so in_ prints as _in and isNull prints as _is_null.
        return "Int_comparison_exp(_eq=$eq, _gt=$gt, _gte=$gte, _in=$in_, _is_null=$isNull, _lt=$lt, _lte=$lte, _neq=$neq, _nin=$nin)"
    }

    /**
     * Present(null) and Absent differ here, so an eq of Present(null) is not equal to an unset eq.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
          return true
        }
        if (o !is IntComparisonExp) {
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
        if (nin != o.nin) {
          return false
        }
        return true
    }
}
