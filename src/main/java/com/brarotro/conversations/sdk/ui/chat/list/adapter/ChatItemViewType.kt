package com.brarotro.conversations.sdk.ui.chat.list.adapter

object ChatItemViewType {

    /**
     * Base value of the chat item view types.
     */
    private const val OFFSET: Int = 1_000

    /**
     * PLACEHOLDER takes the base 1000; the other types are 1001 to 1003.
     */
    const val PLACEHOLDER: Int = 1 * OFFSET
    const val SOCIAL_MESSAGE: Int = 1 * OFFSET + 3

    const val DATE_SEPARATOR: Int = 1 * OFFSET + 1
    const val EVENT: Int = 1 * OFFSET + 2
}
