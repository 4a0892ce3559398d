package com.brarotro.conversations.sdk.models.social

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The social mention object.
 *
 * It is composed of the following properties:
 * - startPosition - The start position of the mention.
 * - endPosition - The end position of the mention.
 * - externalCreatedBy - The external created-by identifier of the mention.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class SocialMention(
    public val startPosition: Int,
    public val endPosition: Int,
    public val externalCreatedBy: String
) : SdkModel, Parcelable {

    /**
     * Fields print in declaration order. Nothing here or in the constructor checks that
     * startPosition is at most endPosition, or that either is non-negative.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("SocialMention(")
            .append("startPosition=$startPosition, ")
            .append("endPosition=$endPosition, ")
            .append("externalCreatedBy=$externalCreatedBy")
            .append(")")
            .toString()
    }
}
