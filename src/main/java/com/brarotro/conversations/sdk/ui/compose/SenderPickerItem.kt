/*
 * Sender picker items: a Label carries plain text, while a Value carries a channel with an
 * optional number, label and description.
 */
package com.brarotro.conversations.sdk.ui.compose

import com.brarotro.conversations.common.utils.commonDisplayName
import com.brarotro.conversations.sdk.models.messages.MessageChannel

sealed class SenderPickerItem {

    data class Label(
        val text: String
    ) : SenderPickerItem()

    data class Value(
        val channel: MessageChannel,
        val number: String? = null,
        val label: String? = null,
        val description: String? = null
    ) : SenderPickerItem() {

        /**
         * Channel and description are not used here.
         */
        fun displayName(): String = commonDisplayName(
            label = label,
            number = number
        )
    }
}
