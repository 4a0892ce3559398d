/*
 * Holds an optional id and a type that defaults to GOOGLE_CONVERSATION; it is one
 * SingleMessageDestination subtype.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleConversation(
    val id: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.GOOGLE_CONVERSATION
) : SingleMessageDestination()
