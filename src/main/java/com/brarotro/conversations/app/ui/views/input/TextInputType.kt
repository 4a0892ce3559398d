/*
 * Input kinds that a TextInputDialogFragmentArgs carries as its required type.
 */
package com.brarotro.conversations.app.ui.views.input

enum class TextInputType {
    INTEGER,
    INTEGER_WITH_NEGATIVE,
    DECIMAL,
    DECIMAL_WITH_NEGATIVE,
    TEXT,
    MULTILINE,
    EMAIL
}
