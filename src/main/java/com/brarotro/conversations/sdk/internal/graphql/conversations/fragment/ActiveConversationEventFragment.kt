/*
 * Carries one event's required type string together with its optional payload, agent and author
 * agent id.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class ActiveConversationEventFragment(
    val payload: String?,
    val eventType: String,
    val agent: String?,
    val authorAgentId: String?
) : Fragment.Data
