/*
 * Holds an optional id and a type that defaults to FACEBOOK_MESSENGER_USER, as a
 * SingleMessageDestination.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookUser(
    val id: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.FACEBOOK_MESSENGER_USER
) : SingleMessageDestination()
