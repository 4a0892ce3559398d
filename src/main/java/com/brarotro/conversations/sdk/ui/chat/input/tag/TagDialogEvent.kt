/*
 * Result of the tag dialog: either the chosen message tag or a dismissal without one.
 */
package com.brarotro.conversations.sdk.ui.chat.input.tag

import com.brarotro.conversations.sdk.models.messages.MessageTag

sealed class TagDialogEvent {
    data class Tag(val tag: MessageTag) : TagDialogEvent()
    object Dismissed : TagDialogEvent()
}
