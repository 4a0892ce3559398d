/*
 * Describes comparisons against one timestamp column, with one Apollo Optional per operator and
 * Absent meaning the operator is unset. The compared values are typed Any, so the caller decides
 * their runtime type and this class does no conversion. hashCode and equals both use all nine
 * fields, so equal objects always get equal hashes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * expression to compare columns of type Timestamp.
 */
class TimestampComparisonExp(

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
     * Folds the nine field hashes as result = 31 * result + hash, in declaration order.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + eq.hashCode()
        result = 31 * result + gt.hashCode()
        result = 31 * result + gte.hashCode()
        // The list hash depends on element order, so reordering in_ gives a different hash and
        // makes equals return false.
        result = 31 * result + in_.hashCode()
        result = 31 * result + isNull.hashCode()
        result = 31 * result + lt.hashCode()
        result = 31 * result + lte.hashCode()
        result = 31 * result + neq.hashCode()
        result = 31 * result + nin.hashCode()
        return result
    }

    override fun toString(): String {
        // Uses the GraphQL names, with _in for in_ and _is_null for isNull.
        return "Timestamp_comparison_exp(_eq=$eq, _gt=$gt, _gte=$gte, _in=$in_, _is_null=$isNull, _lt=$lt, _lte=$lte, _neq=$neq, _nin=$nin)"
    }

    /**
     * Values typed Any are compared with their own equals, so the same moment wrapped as a String
     * and as another type are not equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
          return true
        }
        if (o !is TimestampComparisonExp) {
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
