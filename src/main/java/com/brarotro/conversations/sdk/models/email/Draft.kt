package com.brarotro.conversations.sdk.models.email

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.HasHtmlContent
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Every field is optional and defaults to null, so a partial JSON object still parses.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class Draft(
    val id: String? = null,
    /**
     * ID of the conversation that draft belongs to.
     */
    val conversationId: String? = null,
    /**
     * ID of the agent.
     */
    val agentId: String? = null,
    /**
     * Time when draft was created.
     */
    val createdAt: OffsetDateTime? = null,
    /**
     * Time of last update for this draft.
     */
    val updatedAt: OffsetDateTime? = null,
    /**
     * Content of the draft.
     */
    val content: DraftContent? = null,
    /**
     * Agent address for the draft.
     */
    val agentAddress: String? = null,
    /**
     * Customer address that draft is associated with.
     */
    val customerAddress: String? = null,
    /**
     * Subject for the draft.
     */
    val subject: String? = null,
    /**
     * Message-ID header field of the message that draft is a response for.
     */
    val inReplyTo: String? = null,
) : SdkModel, HasHtmlContent<Draft>, Parcelable {
    /**
     * Only the content holds HTML; with no content the same instance is returned unchanged.
     */
    override fun sanitize(sanitizer: HtmlSanitizer): Draft =
        content?.let { copy(content = it.sanitize(sanitizer)) } ?: this
}
