package com.brarotro.conversations.sdk.models.contextcards

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Model for a custom context card.
 * 
 * @property id Unique identifier of the custom context card
 * @property name Display name of the custom context card
 * @property httpMethod HTTP method used for webhook requests
 * @property webhookUrl URL endpoint for the webhook
 * @property authorizationHeader Authorization header value for webhook requests
 * @property headers Custom headers as a serialized string
 * @property template Template string of the context card
 * @property enabled Whether the custom context card is enabled
 * @property createdAt Timestamp when the custom context card was created
 * @property updatedAt Timestamp when the custom context card was last updated
 * @property testData Test data as a serialized string
 * @property buttonName Display name for the button
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CustomContextCard(
    val id: Int? = null,
    val name: String? = null,
    val httpMethod: String? = null,
    val webhookUrl: String? = null,
    val authorizationHeader: String? = null,
    val headers: String? = null,
    val template: String? = null,
    val enabled: Boolean? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val testData: String? = null,
    val buttonName: String? = null
) : SdkModel
