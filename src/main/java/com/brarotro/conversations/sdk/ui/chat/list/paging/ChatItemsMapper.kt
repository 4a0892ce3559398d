package com.brarotro.conversations.sdk.ui.chat.list.paging

import com.brarotro.conversations.sdk.managers.AgentsManager
import timber.log.Timber
import com.brarotro.conversations.sdk.models.conversations.ActorType
import com.brarotro.conversations.sdk.models.conversations.EventType
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAuthor
import java.time.OffsetDateTime

/**
 * Events with no type and the follow-up and recording types are not shown in the chat, so they map
 * to null and callers must drop them.
 */
internal fun ConversationEvent.toChatItem(): ChatItem.Event? =
    when (eventType) {
        null,
        EventType.FOLLOW_UP,
        EventType.UNFOLLOW_UP,
        EventType.RECORDING_STARTED,
        EventType.RECORDING_STOPPED,
        EventType.RECORDING_READY -> null
        else -> ChatItem.Event(id = id, createdAt = createdAt, conversationEvent = this)
    }

/**
 * Create [DateSeparator] chat item
 * Its time will be set to midnight (00:00).
 *
 * @return [DateSeparator] chat item or `null` if given [ChatItem] does not contain [createdAt] property.
 */
internal fun ChatItem.createDateSeparator(): ChatItem.DateSeparator? =
    createdAt?.midnight()?.let { ChatItem.DateSeparator(it) }

/** Create [NewMessageSeparator] chat item */
internal fun ChatItem.createNewMessageSeparator(): ChatItem.NewMessageSeparator? =
    createdAt?.let { ChatItem.NewMessageSeparator(it) }

/** Check if this chat item was created in the same day as given [another] chat item */
internal fun ChatItem.createdInSameDay(another: ChatItem): Boolean {
    // Copied into locals so the null checks smart-cast the values compared below.
    val createdAt = this.createdAt
    val anotherCreatedAt = another.createdAt
    // A missing timestamp on either side counts as the same day, so no date separator is made
    // between such items.
    return createdAt == null ||
        anotherCreatedAt == null ||
        (
            createdAt.dayOfMonth == anotherCreatedAt.dayOfMonth &&
                createdAt.month == anotherCreatedAt.month &&
                createdAt.year == anotherCreatedAt.year
        )
}

/**
 * Fetch and cache names of the agents whose IDs are in the [this] set.
 *
 * @param agentsManager the agents manager.
 */
internal suspend fun Set<String>.fetchAgentNames(agentsManager: AgentsManager) {
    // An empty set skips the query entirely.
    if (isEmpty()) return
    // A failed name query is logged and swallowed; callers go on with whatever names are cached.
    runCatching {
        agentsManager.getAgentsNames(this)
    }.onFailure { e ->
        Timber.tag("fetchAgentNames").e("Agents name query failed:", e)
    }
}

/**
 * Extract agents' IDs from the [this] list of [ConversationEvent] whose names are not in the cache,
 * so that they can be fetched later.
 */
@JvmName("missingAgentNamesIdsConversationEvent")
internal fun List<ConversationEvent>.missingAgentNamesIds(): Set<String> =
    missingAgentNamesIds(
        agentIdExtractor = {
            setOf(
                if (it.actorType == ActorType.AGENT && it.actorValue == null) {
                    // An agent actor without a display value needs its name looked up by actor ID.
                    it.actorId
                } else if (it.toValue == "conversations") {
                    // When the event goes to or comes from "conversations", the ID on that side is
                    // taken instead; only the first matching branch is used per event.
                    it.toId
                } else if (it.fromValue == "conversations") {
                    it.fromId
                } else {
                    null
                },
            )
        },
    )

/**
 * Extract agents' IDs from the [this] list of [Note] whose names are not in the cache,
 * so that they can be fetched later.
 */
@JvmName("missingAgentNamesIdsNote")
internal fun List<Note>.missingAgentNamesIds(): Set<String> =
    missingAgentNamesIds(agentIdExtractor = { setOf(it.agentId) })

/**
 * Returns each ID at most once, and only IDs whose cached name is null or blank, so names already
 * known are not fetched again.
 */
@JvmName("missingAgentNamesIdsGeneral")
internal fun <T> List<T>.missingAgentNamesIds(
    listFilter: (T) -> Boolean = { true },
    agentIdExtractor: (T) -> Set<String?>,
): Set<String> =
    asSequence()
        .filter(listFilter)
        .map { agentIdExtractor.invoke(it).filterNotNull() }
        .flatten()
        .mapNotNull { agentId -> if (AgentNameProvider.getAgentName(agentId).isNullOrBlank()) agentId else null }
        .toSet()

/**
 * Fetch missing agent name for this [ConversationEvent].
 *
 * @param agentsManager the agents manager.
 *
 * @return the [ConversationEvent] whose agent name is now cached
 */
internal suspend fun ConversationEvent.fetchMissingAgentName(agentsManager: AgentsManager): ConversationEvent {
    // The name is stored in the cache as a side effect; the event itself is returned unchanged.
    listOf(this).missingAgentNamesIds().fetchAgentNames(agentsManager)
    return this
}

/**
 * Fetch missing agent name for this [Note].
 *
 * @param agentsManager the agents manager.
 *
 * @return the [Note] whose agent name is now cached
 */
internal suspend fun Note.fetchMissingAgentName(agentsManager: AgentsManager): Note {
    // The note is returned unchanged; only the agent name cache is filled.
    listOf(this).missingAgentNamesIds().fetchAgentNames(agentsManager)
    return this
}

/** Set the time of this [OffsetDateTime] to midnight (00:00) */
internal fun OffsetDateTime.midnight() = withHour(0).withMinute(0).withSecond(0).withNano(0)

/**
 * Create a [ChatMessageAuthor] representing this [Note].
 *
 * @return created [ChatMessageAuthor]
 */
internal fun Note.toChatItemAuthor(): ChatMessageAuthor =
    ChatMessageAuthor(
        agentId?.let { AgentNameProvider.getAgentName(it) } ?: agentId,
        null,
        R.drawable.cm_sdk_ui_ic_note_avatar,
    )

/**
 * Notes always become internal messages, never customer-visible ones.
 */
internal fun Note.toChatItem(): ChatItem.Message = ChatItem.Message.Internal(note = this)
