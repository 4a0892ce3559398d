/*
 * A lambda that builds a new ConversationGraphql on every call, so no instance is shared.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

internal val ConversationSubscriptionFallback = { ConversationGraphql("") }
