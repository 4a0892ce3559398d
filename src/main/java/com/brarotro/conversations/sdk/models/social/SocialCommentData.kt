package com.brarotro.conversations.sdk.models.social

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data class for creating and updating a Social Media comment.
 *
 * @property internal States whether the comment should be marked as internal or not.
 * @property message The content of the comment.
 * @property parentId The ID of the parent element of the comment.
 * @property postId ID of the content(post) that the comment belongs to.
 * @property replyTo The ID of the element that is being replied to.
 * @property mentions List of mentions to include in the comment.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class SocialCommentData(
        val internal: Boolean,
        val message: String,
        val parentId: String,
        val postId: String,
        val replyTo: String,
        val mentions: List<SocialMention>? = null
) : SdkModel
