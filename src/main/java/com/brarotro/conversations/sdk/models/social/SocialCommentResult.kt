package com.brarotro.conversations.sdk.models.social

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Represents the result of a social media comment creation or update.
 *
 * @property id The unique identifier of the comment result.
 * @property isInbound Indicates whether the comment is inbound.
 * @property createdBy The user who created the comment.
 * @property created The creation timestamp of the comment result.
 * @property updatedBy The user who last performed an update on the comment.
 * @property updated The timestamp of the last update of the comment.
 * @property message The message of the comment.
 * @property postId The unique identifier of the content post to which the comment result belongs.
 * @property parentId The unique identifier of the parent content item to which the comment result
 * refers.
 * @property internal Indicates whether the comment is marked as internal or not.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class SocialCommentResult(
        val id: String? = null,
        val isInbound: Boolean? = null,
        val createdBy: String? = null,
        val created: OffsetDateTime? = null,
        val updatedBy: String? = null,
        val updated: OffsetDateTime? = null,
        val message: String? = null,
        val postId: String? = null,
        val parentId: String? = null,
        val internal: Boolean? = null
) : SdkModel
