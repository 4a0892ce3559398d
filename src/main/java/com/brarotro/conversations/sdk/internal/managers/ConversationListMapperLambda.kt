/*
 * Maps the first conversation's notes in subscription data to Note models, or returns null when
 * there is no conversation or it has no notes.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.messages.Note

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData3

internal fun MessagesManagerImpl.mapConversationNotes(data: ConversationsSubscriptionData3): List<Note>? =
    data.conversations.firstOrNull()?.notes
        ?.map { messagesConverter.toNote(it.noteFragment) }
