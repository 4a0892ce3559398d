/*
 * Holds the immutable UI state of a destination text field: its channel, current value, suggested
 * existing destinations, error text, and loading and enabled flags. By default the field is empty,
 * enabled and has no error.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.messages.MessageChannel

@Immutable
data class DestinationTextFieldState(
    val channel: MessageChannel? = null,
    val value: DestinationTextFieldItem? = null,
    val menuItems: Set<DestinationTextFieldItem.Existing> = emptySet(),
    val error: String? = null,
    val loading: Boolean = false,
    val enabled: Boolean = true,
)
