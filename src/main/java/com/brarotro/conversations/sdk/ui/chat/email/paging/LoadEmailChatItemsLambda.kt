/*
 * Loads one page of an email conversation into the cache. It fetches events, drafts and notes
 * concurrently, then requests any agent names still missing from them. It then converts everything
 * to chat items and writes the items in a single cache transaction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.paging

import androidx.paging.LoadType
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchAgentNames
import com.brarotro.conversations.sdk.ui.chat.list.paging.missingAgentNamesIds
import com.brarotro.conversations.sdk.ui.chat.list.paging.toChatItem
import java.time.OffsetDateTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun EmailChatMediator.loadEmailChatItems(
    emails: List<EmailGraphql>,
    loadType: LoadType,
    isFirstResponse: Boolean,
    minTimestamp: OffsetDateTime?,
) {
    // If any fetch fails, coroutineScope cancels the other fetches and rethrows the exception, so
    // nothing reaches the cache.
    coroutineScope {
        val events = async { eventsFetcher.fetch(loadType, isFirstResponse, minTimestamp) }
        val drafts = async { draftsFetcher.fetch(loadType, isFirstResponse, minTimestamp) }
        val notes = async { notesFetcher.fetch(loadType, isFirstResponse, minTimestamp) }

        // All three async blocks are already started, so awaiting in sequence still lets the
        // fetches overlap.
        val fetchedEvents = events.await()
        val fetchedDrafts = drafts.await()
        val fetchedNotes = notes.await()

        val missingAgentNameIds = fetchedEvents.missingAgentNamesIds() +
            fetchedDrafts.missingAgentNamesIds() +
            fetchedNotes.missingAgentNamesIds()
        missingAgentNameIds.fetchAgentNames(agentsManager = agentsManager)

        // Emails, drafts and notes all become messages. Emails and events use mapNotNull, so items
        // whose conversion returns null are dropped, while every draft and note is kept.
        val messages = emails.mapNotNull { it.toChatItem() } +
            fetchedDrafts.map { it.toChatItem() } +
            fetchedNotes.map { it.toChatItem() }
        val chatEvents = fetchedEvents.mapNotNull { it.toChatItem() }

        // A refresh clears the cache first; messages and events are always inserted.
        cache.transaction {
            if (loadType == LoadType.REFRESH) {
                clear()
            }
            insertMessages(messages)
            insertEvents(chatEvents)
        }
    }
}
