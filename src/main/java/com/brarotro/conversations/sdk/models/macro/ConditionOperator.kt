/*
 * Lists the comparison operators a condition can apply, one constant per operator.
 */
package com.brarotro.conversations.sdk.models.macro

public enum class ConditionOperator {
    IS,
    IS_NOT,
    IS_IN_LIST,
    IS_NOT_IN_LIST,
    CONTAINS_ANY,
    DOES_NOT_CONTAIN,
    GREATER_THAN
}
