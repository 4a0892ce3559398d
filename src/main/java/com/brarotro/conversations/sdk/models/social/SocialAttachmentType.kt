/*
 * Lists the kinds that a SocialAttachment variant reports through its type field.
 */
package com.brarotro.conversations.sdk.models.social

enum class SocialAttachmentType {
    IMAGE,
    MENTION,
    STAR_RATING,
    UNKNOWN
}
