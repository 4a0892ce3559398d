/*
 * Creates a default-constructed ConversationsIdsGraphql, which the IDs-query collector passes to
 * resolveResult.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsIdsGraphql

@Suppress("ObjectPropertyName")
internal val ConversationsIdsQueryDefault = { ConversationsIdsGraphql() }
