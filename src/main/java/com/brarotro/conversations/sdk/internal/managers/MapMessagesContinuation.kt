/*
 * Extracts notes from a conversations query response, converting each note fragment with the
 * manager's message converter.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.Operation
import com.brarotro.conversations.sdk.models.messages.Note

import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsQueryData

internal class MapMessagesContinuation(
    private val manager: MessagesManagerImpl
) {
    suspend operator fun invoke(response: Operation.Data): List<Note>? {
        // The response must be ConversationsQueryData or the cast throws, and null is returned
        // when there is no first conversation or it has no notes.
        return (response as ConversationsQueryData).conversations.firstOrNull()?.notes?.map {
            (manager.messagesConverter as MessageConverter).toNote(it.noteFragment)
        }
    }
}
