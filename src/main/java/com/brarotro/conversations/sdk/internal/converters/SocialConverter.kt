/*
 * Maps GraphQL social comment and post fragments into the SDK's SocialComment and SocialPost
 * models, field by field. Both public methods use the same helpers: a timestamp string is parsed
 * only when present, each attachment fragment goes through toSocialAttachment, and the
 * configuration's channel string goes through toMessageChannel. toSocialAttachment picks a subtype
 * from the fragment's type string and reads src differently for each subtype, using the Moshi
 * instance from BaseConverter for mention payloads. The class holds no mutable state, so its
 * methods can be called in any order.
 */
package com.brarotro.conversations.sdk.internal.converters

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.models.social.SocialMentionAttachmentSrc
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.AttachmentFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialPostFragment
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.social.SocialAttachment
import com.brarotro.conversations.sdk.models.social.SocialAttachmentType
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.models.social.SocialPost
import com.squareup.moshi.Moshi

internal class SocialConverter(moshi: Moshi) : BaseConverter(moshi), Decoder {

    /**
     * A null timestamp stays null instead of failing. Attachments keep the fragment's order. The
     * channel comes from configuration.channel, so an unrecognised channel string gives
     * MessageChannel.UNKNOWN rather than an error.
     */
    fun toSocialComment(fragment: SocialCommentFragment): SocialComment = fragment.run {
        SocialComment(
            id = id,
            parentId = parentId,
            conversationId = conversationId,
            postId = postId,
            externalId = externalId,
            externalCreated = externalCreated?.parseOffsetDateTime(),
            externalCreatedBy = externalCreatedBy,
            externalUpdated = externalUpdated?.parseOffsetDateTime(),
            externalUpdatedBy = externalUpdatedBy,
            created = created?.parseOffsetDateTime(),
            createdBy = createdBy,
            updated = updated?.parseOffsetDateTime(),
            updatedBy = updatedBy,
            closed = closed?.parseOffsetDateTime(),
            isInternal = isInternal,
            isInbound = isInbound,
            message = message,
            attachments = attachments.map { it.attachmentFragment.toSocialAttachment() },
            channel = configuration.channel.toMessageChannel()
        )
    }

    /**
     * Built the same way as toSocialComment. commentsCount is null, not zero, whenever the
     * fragment's aggregate is null.
     */
    fun toSocialPost(fragment: SocialPostFragment): SocialPost = fragment.run {
        SocialPost(
            id = id,
            externalId = externalId,
            created = created?.parseOffsetDateTime(),
            createdBy = createdBy,
            externalCreated = externalCreated?.parseOffsetDateTime(),
            externalCreatedBy = externalCreatedBy,
            externalUpdated = externalUpdated?.parseOffsetDateTime(),
            externalUpdatedBy = externalUpdatedBy,
            updated = updated?.parseOffsetDateTime(),
            updatedBy = updatedBy,
            isInbound = isInbound,
            link = link,
            message = message,
            channel = configuration.channel.toMessageChannel(),
            attachments = attachments.map { it.attachmentFragment.toSocialAttachment() },
            commentsCount = commentsCount.aggregate?.count
        )
    }

    private fun AttachmentFragment.toSocialAttachment(): SocialAttachment {
        // The type string must match an enum constant name exactly, case included, so "image" or
        // any unlisted value falls back to UNKNOWN instead of throwing.
        val typeEnum = SocialAttachmentType.values()
            .firstOrNull { it.name == type }
            ?: SocialAttachmentType.UNKNOWN
        return when (typeEnum) {
            SocialAttachmentType.UNKNOWN -> {
                // Unknown keeps src untouched, so callers can still inspect the raw payload.
                SocialAttachment.Unknown(
                    id = id, postId = postId, commentId = commentId, src = src
                )
            }
            SocialAttachmentType.IMAGE -> {
                SocialAttachment.Image(
                    id = id,
                    postId = postId,
                    commentId = commentId,
                    url = src
                )
            }
            // split always returns at least one element, so get(0) cannot fail once parts is
            // non-null. getOrNull(1) gives null when there is no colon, and anything after a
            // second colon is dropped.
            SocialAttachmentType.MENTION -> {
                runCatching { moshi.adapter(SocialMentionAttachmentSrc::class.java).fromJson(src) }.onFailure {
                    // A failed parse, such as malformed JSON, is only logged. getOrNull then
                    // yields null, so the result is a Mention with null position and author fields
                    // rather than an exception that would abort the whole comment or post.
                    LogHelper.withTag("SocialConverter").error(message = "Failed to parse SocialMentionAttachmentSrc", cause = it)
                }.getOrNull().let { srcObj ->
                    val parts = srcObj?.externalCreatedBy?.split(":")
                    // externalCreatedBy is split on ':'. For example, "123:456" gives the name
                    // part "123" and the id part "456".
                    SocialAttachment.Mention(
                        id = id,
                        postId = postId,
                        commentId = commentId,
                        startPosition = srcObj?.startPosition,
                        endPosition = srcObj?.endPosition,
                        createdByName = parts?.get(0),
                        createdById = parts?.getOrNull(1)
                    )
                }
            }
            SocialAttachmentType.STAR_RATING -> {
                // Only a plain integer string gives a rating: "4" gives 4, while "4.5" or "four"
                // gives null.
                SocialAttachment.StarRating(
                    id = id,
                    postId = postId,
                    commentId = commentId,
                    stars = src.toIntOrNull()
                )
            }
        }
    }

    private companion object {
        /**
         * Only these four upper-case strings map to a known channel, and the three social networks
         * map to their post variants. Any other value, including a different case such as
         * "facebook", becomes UNKNOWN.
         */
        fun String.toMessageChannel(): MessageChannel = when (this) {
            "FACEBOOK" -> MessageChannel.FACEBOOK_POST
            "INSTAGRAM" -> MessageChannel.INSTAGRAM_POST
            "TWITTER" -> MessageChannel.TWITTER_POST
            "GOOGLE_PLAY" -> MessageChannel.GOOGLE_PLAY
            else -> MessageChannel.UNKNOWN
        }
    }
}
