/*
 * Checks a message's position set, so a single message holding TOP and BOTTOM passes both checks.
 */
@file:JvmName("ChatMessagePositionKt")

package com.brarotro.conversations.sdk.ui.chat.list.model

internal fun ChatItem.Message.isBottomItem(): Boolean {
    return positions.contains(ChatMessagePosition.BOTTOM)
}

internal fun ChatItem.Message.isTopItem(): Boolean {
    return positions.contains(ChatMessagePosition.TOP)
}
