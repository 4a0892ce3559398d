/*
 * Marks where a message sits within a group; the companion holds prebuilt position sets.
 */
package com.brarotro.conversations.sdk.ui.chat.list.model

enum class ChatMessagePosition {
    TOP,
    MIDDLE,
    BOTTOM;

    companion object {
        val topItemPositions: Set<ChatMessagePosition> = setOf(TOP)
        val middleItemPositions: Set<ChatMessagePosition> = setOf(MIDDLE)
        val bottomItemPositions: Set<ChatMessagePosition> = setOf(BOTTOM)
        /**
         * A lone message is both top and bottom.
         */
        val singleItemPositions: Set<ChatMessagePosition> = setOf(TOP, BOTTOM)
    }
}
