/*
 * Declares the compiled field list for a message: thirteen top-level entries that mix scalars with
 * nested object selections. The scalars id, channel, content and direction keep their schema
 * names, while the remaining scalars are aliased to camelCase.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationAgentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationCustomerType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationDeliveryReportViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationEmailDetailViewType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The customer and agent objects select the same two subfields: a non-null id and display_name,
 * which is aliased to displayName. Both objects are themselves nullable.
 */
public abstract class MessageSelections {

    /**
     * The email_detail object is read as emailDetail, and the isHtml, cfUrls and emailMessageId
     * keys inside it are aliases. The delivery_reports field, read as deliveryReports, uses
     * NotNullListType.notNullList, so the list and each report in it must be non-null. Inside each
     * report, only the subfields themselves may be null: statusReason, errorCode, seenAt,
     * deliveredAt and destination.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            FieldFactory.field("id", StringScalarType.type),
            FieldFactory.field("channel", IntScalarType.type),
            FieldFactory.field("content", StringScalarType.type),
            FieldFactory.field("direction", IntScalarType.type),
            new CompiledField.Builder("content_type", IntScalarType.type).alias("contentType").build(),
            new CompiledField.Builder("created_at", TimestampScalarType.type).alias("createdAt").build(),
            AliasedFieldFactory.aliasedField("updated_at", TimestampScalarType.type, "updatedAt"),
            new CompiledField.Builder("customer", ConversationCustomerType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(StringScalarType.type)).build(), AliasedFieldFactory.aliasedField("display_name", StringScalarType.type, "displayName"))).build(),
            new CompiledField.Builder("agent", ConversationAgentType.type).selections(CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(StringScalarType.type)).build(), AliasedFieldFactory.aliasedField("display_name", StringScalarType.type, "displayName"))).build(),
            AliasedFieldFactory.aliasedField("agent_number", StringScalarType.type, "agentNumber"),
            AliasedFieldFactory.aliasedField("message_author_type", IntScalarType.type, "messageAuthorType"),
            new CompiledField.Builder("email_detail", ConversationEmailDetailViewType.type).alias("emailDetail").selections(CollectionsKt.listOf(FieldFactory.field("content", StringScalarType.type), new CompiledField.Builder("is_html", BooleanScalarType.type).alias("isHtml").build(), AliasedFieldFactory.aliasedField("cf_urls", StringScalarType.type, "cfUrls"), AliasedFieldFactory.aliasedField("email_message_id", StringScalarType.type, "emailMessageId"))).build(),
            new CompiledField.Builder("delivery_reports", NotNullListType.notNullList(ConversationDeliveryReportViewType.type)).alias("deliveryReports").selections(CollectionsKt.listOf(new CompiledField.Builder("status_reason", IntScalarType.type).alias("statusReason").build(), AliasedFieldFactory.aliasedField("error_code", IntScalarType.type, "errorCode"), new CompiledField.Builder("seen_at", TimestampScalarType.type).alias("seenAt").build(), AliasedFieldFactory.aliasedField("delivered_at", TimestampScalarType.type, "deliveredAt"), FieldFactory.field("destination", StringScalarType.type))).build());
}
