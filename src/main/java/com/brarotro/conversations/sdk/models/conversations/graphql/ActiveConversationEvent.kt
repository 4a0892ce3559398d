/*
 * Bundles an event payload, its event type and two agent strings into one parcelable value; every
 * field is nullable and defaults to null.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveConversationEvent(
    val payload: ActiveConversationEventPayload? = null,
    val eventType: ActiveConversationEventType? = null,
    val agent: String? = null,
    val authorAgentId: String? = null,
) : SdkModel
