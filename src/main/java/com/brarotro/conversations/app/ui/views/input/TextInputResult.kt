/*
 * Pairs an entered value with the field key it belongs to.
 */
package com.brarotro.conversations.app.ui.views.input

data class TextInputResult(
    val field: String,
    val value: String
)
