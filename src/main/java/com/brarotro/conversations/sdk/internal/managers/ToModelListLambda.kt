/*
 * Turns a conversations subscription payload into conversation events by converting each event of
 * the first conversation through the owner's converter, cast to ConversationConverter; it yields
 * null when there is no conversation or its events are null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class ToModelListLambda(private val owner: ConversationContext) {
  operator fun invoke(response: ConversationsSubscriptionData) =
    response.conversations
      .firstOrNull()
      ?.events
      ?.map { (owner.conversationsConverter as ConversationConverter).toConversationEvent(it.conversationChangeLogFragment) }
}
