/*
 * Moves this conversation to another queue through the conversations manager; a null queue sends a
 * null queue id, and a null conversation id becomes "".
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.managers.conversations.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.queue.Queue

suspend fun Conversation.updateQueue(
    queue: Queue?,
    conversationsManager: ConversationsManager
) = conversationsManager.changeQueue(id ?: "", queue?.id)
