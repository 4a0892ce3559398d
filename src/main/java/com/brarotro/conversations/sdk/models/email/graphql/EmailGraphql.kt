/*
 * Holds one email message as a parcelable model and produces a display-ready copy of its HTML
 * body. sanitize first calls setInboundImagesUrls, which turns "cid:" image sources into public
 * URLs taken from cfUrls. It then passes that text through the given HtmlSanitizer and stores the
 * result in contentDetail, while rawContentDetail receives the body as it was before both steps.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.HasHtmlContent
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailGraphql(
    val agentDisplayName: String? = null,
    val agentId: String? = null,
    val agentNumber: String? = null,
    val cfUrls: List<CfUrl>? = null,
    val channel: MessageChannel? = null,
    val content: EmailContentGraphql? = null,
    val contentDetail: String? = null,
    val rawContentDetail: String? = null,
    val contentType: ContentType? = null,
    val createdAt: OffsetDateTime? = null,
    val customerDisplayName: String? = null,
    val customerId: String? = null,
    val direction: Direction? = null,
    val id: String? = null,
    val isHtml: Boolean? = null,
    val messageAuthorType: MessageAuthorType? = null,
    val updatedAt: OffsetDateTime? = null,
    val emailMessageId: String? = null,
    val deliveryReports: List<DeliveryReport>? = null
) : SdkModel, HasHtmlContent<EmailGraphql> {

    // A matched image source refers to a part if it contains the part's file name, file id or content id.
    private fun compare(normalizedContentDetail: MatchGroup?, item: EmailPartInfo): Boolean {
        // A null group never matches any part.
        return if (normalizedContentDetail == null) false
        else if (normalizedContentDetail.value.contains(item.contentMetadata?.fileName ?: ""))
            true
        else if (normalizedContentDetail.value.contains(item.contentMetadata?.fileId ?: ""))
            true
        else normalizedContentDetail.value.contains(item.contentId ?: "")
    }

    // Replaces "cid:" image references in non-outbound HTML with the public URLs of the matching parts.
    fun setInboundImagesUrls(): EmailGraphql {
        // An outbound message or a missing body is returned as the same instance, unchanged.
        if (contentDetail == null || direction == Direction.OUTBOUND) return this

        // Group 1 captures the quoted src value of each img tag; for example, <img src="cid:abc">
        // yields "cid:abc".
        val regex = """<img\s[^>]*?src\s*=\s*['"]([^'"]*?)['"][^>]*?>""".toRegex()

        val contentDetailMatches =
            regex.findAll(contentDetail).toList().flatMap { it.groups }.filter {
                it?.value.orEmpty().startsWith("cid:")
            }

        // Each referenced part becomes a (contentId, url) pair, where url comes from the first
        // cfUrls entry with the same fileId, or is null if there is none.
        val mapContentIdToUrl = content?.messageParts?.filter { item ->
            contentDetailMatches.any { normalizedContentDetail ->
                compare(normalizedContentDetail = normalizedContentDetail, item = item)
            }
        }?.map { item ->
            val imageUrl =
                cfUrls?.firstOrNull { it.fileId == item.contentMetadata?.fileId }?.publicUrl
            item.contentId to imageUrl
        }

        var replacedContentDetail = contentDetail
        mapContentIdToUrl?.forEach { (contentId, url) ->
            if (!contentId.isNullOrEmpty() && !url.isNullOrEmpty()) {
                replacedContentDetail =
                    replacedContentDetail!!.replace("cid:${contentId}", url)
            }
        }

        return copy(contentDetail = replacedContentDetail)
    }

    override fun sanitize(sanitizer: HtmlSanitizer): EmailGraphql {
        return copy(
            contentDetail = setInboundImagesUrls().contentDetail?.let(sanitizer::sanitize),
            rawContentDetail = contentDetail
        )
    }
}
