/*
 * Immutable value holding an input chip's text, selection and enabled flags.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.runtime.Immutable

@Immutable
data class BepoInputChipState(
    val text: String,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
)
