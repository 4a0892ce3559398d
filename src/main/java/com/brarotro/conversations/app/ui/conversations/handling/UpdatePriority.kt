/*
 * Changes this conversation's priority by passing update data built with only the priority
 * argument to the update use case; a null priority is passed through unchanged, and a null
 * conversation id is sent as an empty string.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import unnamed.UpdateConversationUseCase

suspend fun Conversation.updatePriority(
    priority: Priority?,
    updateConversationUseCase: UpdateConversationUseCase
) = updateConversationUseCase.update(id ?: "", UpdateConversationData(priority = priority))
