/*
 * Extension factories that pair a GraphQL conversation or the current conversation with an agent
 * in a restriction manager; the JvmName line fixes the Java facade class name for these functions.
 */
@file:JvmName("ConversationRestrictionManagerKt")

package com.brarotro.conversations.sdk.ui.utils

import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

internal fun ConversationGraphql.restriction(agent: Agent): ConversationRestrictionManager =
    GraphqlConversationRestrictionManagerImpl(this, agent)

internal fun CurrentConversation.restriction(agent: Agent): ConversationRestrictionManager =
    CurrentConversationRestrictionManagerImpl(this, agent)
