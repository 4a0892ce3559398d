/*
 * Sender picker UI state; pickerItems is a Set, so equal data-class items appear only once.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.messages.MessageChannel

@Immutable
data class SenderPickerState(
    val value: SenderPickerItem.Value? = null,
    val pickerItems: Set<SenderPickerItem>? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val enabled: Boolean = true,
    val channel: MessageChannel? = null
)
