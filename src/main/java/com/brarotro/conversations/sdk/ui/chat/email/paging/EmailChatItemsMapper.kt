/*
 * Turns email payloads and drafts into chat list items and author details, and looks up agent
 * names that drafts still need. An email with no direction produces no item. Author names fall
 * back from display names to the agent name lookup and then to raw ids.
 */
package com.brarotro.conversations.sdk.ui.chat.email.paging

import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.providers.AgentNameProvider
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAuthor
import com.brarotro.conversations.sdk.ui.chat.list.paging.fetchAgentNames
import com.brarotro.conversations.sdk.ui.chat.list.paging.missingAgentNamesIds

/**
 * Wraps the single draft in a one-element list so the shared list helpers can find and fetch its
 * missing agent name; the draft itself is returned unchanged.
 */
suspend fun Draft.fetchMissingAgentName(agentsManager: AgentsManager): Draft {
    listOf(this).missingAgentNamesIds().fetchAgentNames(agentsManager)
    return this
}

/**
 * The JVM name keeps this overload from clashing with other List extensions of the same name,
 * because generic type arguments are erased on the JVM.
 */
@JvmName("missingAgentNamesIdsDraft")
fun List<Draft>.missingAgentNamesIds(): Set<String> {
    // Each draft contributes only its one agent id.
    return missingAgentNamesIds(agentIdExtractor = { setOf(it.agentId) })
}

fun ChatItem.Message.Email.markAsUnseen(): ChatItem.Message.Email {
    return copy(
        email = email.copy(
            // Clearing the seen timestamp of every delivery report marks the email as unseen
            deliveryReports = email.deliveryReports?.map {
                it.copy(seenAt = null)
            }
        )
    )
}

internal fun EmailGraphql.toChatItem(): ChatItem.Message? {
    // A null direction yields null instead of an item.
    return direction?.let {
        ChatItem.Message.Email(
            email = this,
            direction = it,
        )
    }
}

internal fun EmailGraphql.toChatItemAuthor(): ChatMessageAuthor {
    // Inbound emails are named after the customer (display name, else id). Outbound ones are named
    // after the agent (display name, else the looked-up agent name, else the raw id). Any other
    // direction gets no name.
    val senderName = when (direction) {
        Direction.INBOUND ->
            customerDisplayName ?: customerId

        Direction.OUTBOUND ->
            agentDisplayName ?: agentId?.let { AgentNameProvider.getAgentName(it) } ?: agentId

        else ->
            null
    }
    return ChatMessageAuthor(
        name = senderName,
        avatarUrl = null,
        avatarRes = if (direction == Direction.INBOUND) {
            MessageChannel.EMAIL.getIcon()
        } else {
            null
        }
    )
}

fun Draft.toChatItem(): ChatItem.Message {
    return ChatItem.Message.EmailDraft(draft = this)
}

fun Draft.toChatItemAuthor(): ChatMessageAuthor {
    // The name comes from the agent name lookup and falls back to the raw agent id; unlike emails,
    // drafts always get the email icon.
    val senderName = agentId?.let { AgentNameProvider.getAgentName(it) } ?: agentId
    return ChatMessageAuthor(
        name = senderName,
        avatarUrl = null,
        avatarRes = MessageChannel.EMAIL.getIcon()
    )
}
