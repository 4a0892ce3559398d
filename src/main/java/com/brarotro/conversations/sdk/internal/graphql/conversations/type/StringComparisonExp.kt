package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * expression to compare columns of type String.
 *
 * @param ilike does the column match the given case-insensitive pattern
 * @param iregex does the column match the given POSIX regular expression, case insensitive
 * @param like does the column match the given pattern
 * @param nilike does the column NOT match the given case-insensitive pattern
 * @param niregex does the column NOT match the given POSIX regular expression, case insensitive
 * @param nlike does the column NOT match the given pattern
 * @param nregex does the column NOT match the given POSIX regular expression, case sensitive
 * @param nsimilar does the column not match the given SQL regular expression
 * @param regex does the column match the given POSIX regular expression, case sensitive
 * @param similar does the column match the given SQL regular expression
 */
class StringComparisonExp(

    val eq: Optional<String?> = Optional.Absent,

    val gt: Optional<String?> = Optional.Absent,

    val gte: Optional<String?> = Optional.Absent,

    val ilike: Optional<String?> = Optional.Absent,

    val in_: Optional<List<String>?> = Optional.Absent,

    val iregex: Optional<String?> = Optional.Absent,

    val isNull: Optional<Boolean?> = Optional.Absent,

    val like: Optional<String?> = Optional.Absent,

    val lt: Optional<String?> = Optional.Absent,

    val lte: Optional<String?> = Optional.Absent,

    val neq: Optional<String?> = Optional.Absent,

    val nilike: Optional<String?> = Optional.Absent,

    val nin: Optional<List<String>?> = Optional.Absent,

    val niregex: Optional<String?> = Optional.Absent,

    val nlike: Optional<String?> = Optional.Absent,

    val nregex: Optional<String?> = Optional.Absent,

    val nsimilar: Optional<String?> = Optional.Absent,

    val regex: Optional<String?> = Optional.Absent,

    val similar: Optional<String?> = Optional.Absent

) {
    /**
     * Combines every field that equals compares, in declaration order, so equal filters always
     * share a hash. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = 0
        // Seeded with 0 and multiplied by 31 each step. For two fields with hashes a and b the
        // result is 31 * a + b, and the same pattern extends across all nineteen fields.
        result = 31 * result + eq.hashCode()
        result = 31 * result + gt.hashCode()
        result = 31 * result + gte.hashCode()
        result = 31 * result + ilike.hashCode()
        result = 31 * result + in_.hashCode()
        result = 31 * result + iregex.hashCode()
        result = 31 * result + isNull.hashCode()
        result = 31 * result + like.hashCode()
        result = 31 * result + lt.hashCode()
        result = 31 * result + lte.hashCode()
        result = 31 * result + neq.hashCode()
        result = 31 * result + nilike.hashCode()
        result = 31 * result + nin.hashCode()
        result = 31 * result + niregex.hashCode()
        result = 31 * result + nlike.hashCode()
        result = 31 * result + nregex.hashCode()
        result = 31 * result + nsimilar.hashCode()
        result = 31 * result + regex.hashCode()
        result = 31 * result + similar.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the GraphQL input field names, for example _in for in_ and _is_null for
        // isNull, so logged filters match the wire names.
        return "String_comparison_exp(_eq=$eq, _gt=$gt, _gte=$gte, _ilike=$ilike, _in=$in_, _iregex=$iregex, _is_null=$isNull, _like=$like, _lt=$lt, _lte=$lte, _neq=$neq, _nilike=$nilike, _nin=$nin, _niregex=$niregex, _nlike=$nlike, _nregex=$nregex, _nsimilar=$nsimilar, _regex=$regex, _similar=$similar)"
    }

    override fun equals(o: Any?): Boolean {
        // The identity check short-circuits the field-by-field comparison for the same instance.
        if (this === o) {
          return true
        }
        // Only another StringComparisonExp can be equal. A different comparison type with the same
        // values is still unequal.
        if (o !is StringComparisonExp) {
          return false
        }
        // Fields compare as Optionals. Absent means the field is left out of the request, while
        // Present(null) sends null, so the two are treated as different.
        if (eq != o.eq) {
          return false
        }
        if (gt != o.gt) {
          return false
        }
        if (gte != o.gte) {
          return false
        }
        if (ilike != o.ilike) {
          return false
        }
        if (in_ != o.in_) {
          return false
        }
        if (iregex != o.iregex) {
          return false
        }
        // isNull is the only Boolean field here. It compares by the same Optional rules as the
        // String fields.
        if (isNull != o.isNull) {
          return false
        }
        if (like != o.like) {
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
        if (nilike != o.nilike) {
          return false
        }
        if (nin != o.nin) {
          return false
        }
        if (niregex != o.niregex) {
          return false
        }
        if (nlike != o.nlike) {
          return false
        }
        if (nregex != o.nregex) {
          return false
        }
        if (nsimilar != o.nsimilar) {
          return false
        }
        if (regex != o.regex) {
          return false
        }
        if (similar != o.similar) {
          return false
        }
        return true
    }
}
