/*
 * Wraps a DraftContent with the agent's id and address, plus an optional customer address, subject
 * and reply target. It is serializable through a generated Moshi adapter and parcelable, and
 * sanitizing passes through to the nested content.
 */
package com.brarotro.conversations.sdk.models.email

import com.brarotro.conversations.sdk.models.HasHtmlContent
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DraftData(
    val agentId: String,
    val agentAddress: String,
    val content: DraftContent,
    val customerAddress: String? = null,
    val subject: String? = null,
    val inReplyTo: String? = null,
) : SdkModel, HasHtmlContent<DraftData> {
    /**
     * A blank or whitespace-only agent id or address throws IllegalArgumentException at
     * construction, including when built through copy.
     */
    init {
        require(agentId.isNotBlank()) { "agentId must not be blank" }
        require(agentAddress.isNotBlank()) { "agentAddress must not be blank" }
    }

    override fun sanitize(sanitizer: HtmlSanitizer): DraftData {
        return copy(content = content.sanitize(sanitizer))
    }
}
