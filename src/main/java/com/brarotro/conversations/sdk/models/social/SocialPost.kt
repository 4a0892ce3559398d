package com.brarotro.conversations.sdk.models.social

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Wraps the information of a social media post.
 */
@Parcelize
data class SocialPost(
    val id: String? = null,
    val externalId: String? = null,
    val externalCreated: OffsetDateTime? = null,
    val externalCreatedBy: String? = null,
    val externalUpdated: OffsetDateTime? = null,
    val externalUpdatedBy: String? = null,
    val created: OffsetDateTime? = null,
    val createdBy: String? = null,
    val updated: OffsetDateTime? = null,
    val updatedBy: String? = null,
    val isInbound: Boolean? = null,
    val link: String? = null,
    val message: String? = null,
    val channel: MessageChannel? = null,
    val attachments: List<SocialAttachment>? = null,
    val commentsCount: Int? = null
) : SdkModel
