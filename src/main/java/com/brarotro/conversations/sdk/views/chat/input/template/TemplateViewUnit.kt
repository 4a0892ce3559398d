/*
 * Pairs a template child view with its line-break flag for layout.
 */
package com.brarotro.conversations.sdk.views.chat.input.template

import android.view.View

data class TemplateViewUnit(
    val view: View,
    val isLinebreaker: Boolean,
)
