/*
 * Names an ascending or a descending order with two constants.
 */
package com.brarotro.conversations.sdk.models.forms

public enum class Direction {
    ASC,

    DESC,
}
