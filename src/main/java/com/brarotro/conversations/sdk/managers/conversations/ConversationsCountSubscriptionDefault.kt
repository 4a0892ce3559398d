/*
 * Creates a default-constructed ConversationsCountGraphql, which the count-subscription collector
 * passes to resolveResult.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql

@Suppress("ObjectPropertyName")
internal val ConversationsCountSubscriptionDefault = { ConversationsCountGraphql() }
