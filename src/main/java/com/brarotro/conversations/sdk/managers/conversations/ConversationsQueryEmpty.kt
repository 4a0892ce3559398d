/*
 * A lambda returning an empty read-only list of ConversationGraphql on every call.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

@Suppress("ObjectPropertyName")
internal val ConversationsQueryEmpty = { emptyList<ConversationGraphql>() }
