/*
 * Models attachments on social posts or comments as a sealed set of parcelable data variants. Each
 * variant passes its own SocialAttachmentType to the base constructor, so the type field always
 * matches the subclass. Every property is nullable and defaults to null, so any variant can be
 * built empty.
 */
package com.brarotro.conversations.sdk.models.social

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

sealed class SocialAttachment(
    val type: SocialAttachmentType
) : SdkModel {

    /**
     * These three properties are shared by every variant, and none of them has to be set.
     */
    abstract val id: String?
    abstract val postId: String?
    abstract val commentId: String?

    @Parcelize
    data class Image(
        override val id: String? = null,
        override val postId: String? = null,
        override val commentId: String? = null,
        val url: String? = null
    ) : SocialAttachment(SocialAttachmentType.IMAGE)

    @Parcelize
    data class StarRating(
        override val id: String? = null,
        override val postId: String? = null,
        override val commentId: String? = null,
        val stars: Int? = null
    ) : SocialAttachment(SocialAttachmentType.STAR_RATING)

    /**
     * The start and end positions are nullable Ints, and nothing here checks their order.
     */
    @Parcelize
    data class Mention(
        override val id: String? = null,
        override val postId: String? = null,
        override val commentId: String? = null,
        val startPosition: Int? = null,
        val endPosition: Int? = null,
        val createdByName: String? = null,
        val createdById: String? = null
    ) : SocialAttachment(SocialAttachmentType.MENTION)

    @Parcelize
    data class Unknown(
        override val id: String? = null,
        override val postId: String? = null,
        override val commentId: String? = null,
        val src: String? = null
    ) : SocialAttachment(SocialAttachmentType.UNKNOWN)
}
