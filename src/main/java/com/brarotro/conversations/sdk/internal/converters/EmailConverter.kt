/*
 * Turns GraphQL email fragments and message responses into the SDK's draft and email models.
 * Timestamps and fields that arrive as JSON strings are decoded with the Moshi instance held by
 * the base class. Each decode runs inside runCatching, so a malformed value becomes null instead
 * of aborting the whole conversion. Enum fields that arrive as GraphQL indexes are looked up
 * through getByGraphqlIndex on each enum's entries. The methods are independent and keep no state
 * beyond that Moshi instance.
 */
package com.brarotro.conversations.sdk.internal.converters

import com.brarotro.conversations.common.utils.getByGraphqlIndex
import com.brarotro.conversations.common.utils.toMessageChannel
import com.brarotro.conversations.sdk.internal.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailMessageFragment
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.DraftContent
import com.brarotro.conversations.sdk.models.email.Email
import com.brarotro.conversations.sdk.models.email.graphql.CfUrl
import com.brarotro.conversations.sdk.models.email.graphql.DeliveryReport
import com.brarotro.conversations.sdk.models.email.graphql.EmailContentGraphql
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.OffsetDateTime

internal class EmailConverter(moshi: Moshi) : BaseConverter(moshi), Mapper {

    @Suppress(
        "ComplexMethod",
    )
    /**
     * Builds a Draft from the fragment. Ids, addresses, subject and inReplyTo are copied as they
     * are. createdAt and updatedAt are decoded as OffsetDateTime, and content is decoded from its
     * JSON string into DraftContent. A null source field, or one that fails to decode, leaves the
     * matching Draft field null, so a draft with corrupt content still converts.
     */
    fun toDraft(fragment: EmailDraftFragment): Draft {
        return Draft(
            id = fragment.id,
            conversationId = fragment.conversationId,
            agentId = fragment.agentId,
            createdAt = fragment.createdAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            updatedAt = fragment.updatedAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            content = fragment.content?.let { runCatching { moshi.adapter(DraftContent::class.java).fromJson(it) }.getOrNull() },
            agentAddress = fragment.agentAddress,
            customerAddress = fragment.customerAddress,
            subject = fragment.subject,
            inReplyTo = fragment.inReplyTo,
        )
    }

    @Suppress(
        "ComplexMethod",
        "LongMethod"
    )
    /**
     * Flattens the fragment, its optional agent, customer and emailDetail objects, and its
     * delivery reports into one EmailGraphql. A missing nested object turns every field read from
     * it into null. channel, contentType, direction and messageAuthorType come as GraphQL indexes
     * and are looked up in each enum's entries; channel is then mapped to a message channel.
     */
    fun toEmailGraphql(fragment: EmailMessageFragment): EmailGraphql {
        // Delivery reports map one to one, so an empty report list gives an empty list. Each
        // report's seenAt and deliveredAt are parsed like the other timestamps and become null
        // when they cannot be parsed.
        return EmailGraphql(
            agentDisplayName = fragment.agent?.displayName,
            agentId = fragment.agent?.id,
            agentNumber = fragment.agentNumber,
            cfUrls = fragment.emailDetail?.cfUrls?.let {
                // The parameterized List<CfUrl> type is needed because List::class alone is erased
                // and would give Moshi no element type to decode each entry as CfUrl.
                val type = Types.newParameterizedType(List::class.java, CfUrl::class.java)
                // A malformed cfUrls JSON string yields null for the whole list rather than a
                // partial list.
                runCatching { moshi.adapter<List<CfUrl>>(type).fromJson(it) }.getOrNull()
            },
            channel = ConversationChannel.entries.getByGraphqlIndex(fragment.channel).toMessageChannel(),
            content = fragment.content?.let { runCatching { moshi.adapter(EmailContentGraphql::class.java).fromJson(it) }.getOrNull() },
            contentDetail = fragment.emailDetail?.content,
            contentType = ContentType.entries.getByGraphqlIndex(fragment.contentType),
            createdAt = fragment.createdAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            customerDisplayName = fragment.customer?.displayName,
            customerId = fragment.customer?.id,
            direction = Direction.entries.getByGraphqlIndex(fragment.direction),
            id = fragment.id,
            isHtml = fragment.emailDetail?.isHtml,
            messageAuthorType = MessageAuthorType.entries.getByGraphqlIndex(fragment.messageAuthorType),
            updatedAt = fragment.updatedAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            emailMessageId = fragment.emailDetail?.emailMessageId,
            deliveryReports = fragment.deliveryReports.map { report ->
                DeliveryReport(
                    statusReason = report.statusReason,
                    errorCode = report.errorCode,
                    seenAt = report.seenAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
                    deliveredAt = report.deliveredAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
                    destination = report.destination,
                )
            }
        )
    }

    /**
     * The created email comes back as a message response; the fields they share are copied, as
     * MessageConverter.toMessage does for messages.
     */
    fun toEmail(response: MessageResponse): Email {
        // Values pass straight through with no decoding or defaults, so the Email carries the
        // response's own timestamps and content objects.
        return Email(
            id = response.id,
            conversationId = response.conversationId,
            channel = response.channel,
            from = response.from,
            to = response.to,
            direction = response.direction,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt,
            content = response.content,
            contentType = response.contentType,
        )
    }
}
