/*
 * Enumerates the input kinds a form field can take, including an UNKNOWN value.
 */
package com.brarotro.conversations.sdk.models.forms

enum class FieldType {
    TEXT,
    MULTILINE,
    CHECKBOX,
    INTNUMBER,
    DECIMALNUMBER,
    REGEX,
    DROPDOWN,
    DATE,
    UNKNOWN
}
