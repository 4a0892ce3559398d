/*
 * Declares three click callbacks for chat list items: edit and direct-message clicks receive the
 * message, and image clicks receive only the image URL. Being fun interfaces, each accepts a
 * Kotlin lambda.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal interface ChatItemListenerContainer {

    val editClickListener: EditClickListener
    val imageClickListener: ImageClickListener
    val directMessageClickListener: DirectMessageClickListener

    fun interface EditClickListener {
        fun onEditClicked(message: ChatItem.Message)
    }

    fun interface ImageClickListener {
        fun onImageClicked(url: String)
    }

    fun interface DirectMessageClickListener {
        fun onDirectMessageClicked(message: ChatItem.Message)
    }
}
