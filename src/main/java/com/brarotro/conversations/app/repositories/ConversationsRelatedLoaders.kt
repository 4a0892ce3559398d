/*
 * Private shorthand wrappers on the conversations manager that fetch a conversation's follow-up or
 * linked conversations by its id.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.managers.ConversationsManager

private suspend fun ConversationsManager.followUpAndCreatedFrom(conversationId: String) = getFollowUpConversations(conversationId)

private suspend fun ConversationsManager.linkedAndMain(conversationId: String) = getLinkedConversations(conversationId)
