/*
 * Rebuilds a MessagePreviewType from its stored constant name; valueOf throws
 * IllegalArgumentException for any unknown name.
 */
package com.brarotro.conversations.app.db

import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType

class MessagePreviewTypeConverter : BaseConverter<MessagePreviewType>() {
    override fun objectFromString(value: String): MessagePreviewType =
        MessagePreviewType.valueOf(value)
}
