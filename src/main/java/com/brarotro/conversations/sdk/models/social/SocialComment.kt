/*
 * Holds one comment record as an immutable, parcelable value implementing SdkModel; every field is
 * nullable and defaults to null, so callers can set any subset by name.
 */
package com.brarotro.conversations.sdk.models.social

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties; the nullable
 * parent field nests a whole SocialComment, so a chain of parents is written recursively.
 */
@Parcelize
data class SocialComment(
    val id: String? = null,
    val parentId: String? = null,
    val conversationId: String? = null,
    val postId: String? = null,
    val externalId: String? = null,
    val externalCreated: OffsetDateTime? = null,
    val externalCreatedBy: String? = null,
    val externalUpdated: OffsetDateTime? = null,
    val externalUpdatedBy: String? = null,
    val created: OffsetDateTime? = null,
    val createdBy: String? = null,
    val updated: OffsetDateTime? = null,
    val updatedBy: String? = null,
    val closed: OffsetDateTime? = null,
    val isInternal: Boolean? = null,
    val isInbound: Boolean? = null,
    val message: String? = null,
    val attachments: List<SocialAttachment>? = null,
    val post: SocialPost? = null,
    val parent: SocialComment? = null,
    val childCommentsCount: Int? = null,
    val channel: MessageChannel? = null
) : SdkModel {
}
