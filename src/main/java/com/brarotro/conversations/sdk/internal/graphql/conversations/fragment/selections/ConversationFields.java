/*
 * Builds, once at class load, the fixed Apollo selection tree for a social conversation record:
 * scalar fields, a configuration object, an attachments list and a filtered comment count. Each
 * leaf field is first built as a local. The last statement assembles them into the top-level list
 * stored in selections. The attachment details reuse ReactionSelections.fields, so reading that
 * field here initializes that class first. Aliases set the response keys, so readers must use
 * names such as externalId, isInbound and link, not the server column names.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentAggregateFieldsType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentAggregateType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialAttachmentType2;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialConfigurationType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

public abstract class ConversationFields {
  /**
   * Assigned exactly once, in the static block below, before any caller can read it.
   */
  public static final List<CompiledSelection> selections;

  static {
    // Configuration sub-selection: only the non-null channel string is read from the configuration
    // object.
    List configFields = CollectionsKt.listOf(
        new CompiledField.Builder("channel", new CompiledNotNullType(StringScalarType.type)).build());
    // __typename is requested beside the fragment so the response carries the concrete type name
    // that the ccaas_social_attachment type condition is matched against; the attachment's own
    // fields come from ReactionSelections.fields.
    List attachmentFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
        new CompiledFragment.Builder("ccaas_social_attachment", CollectionsKt.listOf("ccaas_social_attachment"))
            .selections(ReactionSelections.fields).build()});
    // Innermost level of the comment count: count is a non-null Int nested in aggregate, so the
    // value arrives under commentsCount.aggregate.count.
    List countFields = CollectionsKt.listOf(
        new CompiledField.Builder("count", new CompiledNotNullType(IntScalarType.type)).build());
    // aggregate itself is not wrapped in CompiledNotNullType, unlike the count field inside it.
    List aggregateFields = CollectionsKt.listOf(
        new CompiledField.Builder("aggregate", SocialCommentAggregateFieldsType.type).selections(countFields).build());
    CompiledField idField = new CompiledField.Builder("id", new CompiledNotNullType(UuidScalarType.type)).build();
    CompiledField externalIdField = new CompiledField.Builder("external_id", new CompiledNotNullType(StringScalarType.type)).alias("externalId").build();
    CompiledField externalCreatedField = new CompiledField.Builder("ext_created", new CompiledNotNullType(TimestampScalarType.type)).alias("externalCreated").build();
    // The factory calls take the bare scalar type, whereas the fields built inline wrap theirs in
    // CompiledNotNullType; the alias is the third argument, so ext_created_by comes back as
    // externalCreatedBy.
    CompiledField externalCreatedByField = AliasedFieldFactory.aliasedField("ext_created_by", StringScalarType.type, "externalCreatedBy");
    CompiledField externalUpdatedField = AliasedFieldFactory.aliasedField("ext_updated", TimestampScalarType.type, "externalUpdated");
    CompiledField externalUpdatedByField = AliasedFieldFactory.aliasedField("ext_updated_by", StringScalarType.type, "externalUpdatedBy");
    CompiledField createdField = new CompiledField.Builder("created", new CompiledNotNullType(TimestampScalarType.type)).build();
    CompiledField createdByField = new CompiledField.Builder("created_by", new CompiledNotNullType(StringScalarType.type)).alias("createdBy").build();
    // FieldFactory.field takes no alias, so updated and message keep their server names as
    // response keys.
    CompiledField updatedField = FieldFactory.field("updated", TimestampScalarType.type);
    CompiledField updatedByField = AliasedFieldFactory.aliasedField("updated_by", StringScalarType.type, "updatedBy");
    CompiledField inboundField = new CompiledField.Builder("inbound", new CompiledNotNullType(BooleanScalarType.type)).alias("isInbound").build();
    // permalink_url is left nullable here and is exposed under the short key link.
    CompiledField linkField = new CompiledField.Builder("permalink_url", StringScalarType.type).alias("link").build();
    CompiledField messageField = FieldFactory.field("message", StringScalarType.type);
    CompiledField configurationField = new CompiledField.Builder("configuration", new CompiledNotNullType(SocialConfigurationType.type)).selections(configFields).build();
    // NotNullListType.notNullList supplies the list wrapper for attachments; each element is read
    // through attachmentFields.
    CompiledField attachmentsField = new CompiledField.Builder("attachments", NotNullListType.notNullList(SocialAttachmentType2.type)).selections(attachmentFields).build();
    // Only the builder is created here; the where argument and the aggregate sub-selection are
    // attached in the final list statement below.
    CompiledField.Builder commentsCountBuilder = new CompiledField.Builder("comments_aggregate", new CompiledNotNullType(SocialCommentAggregateType.type)).alias("commentsCount");
    // Counts only comments that are inbound or not internal
    Map commentAggregateFilters = MapsKt.mapOf(TuplesKt.to("_or", CollectionsKt.listOf(new Map[]{
        MapsKt.mapOf(TuplesKt.to("inbound", MapsKt.mapOf(TuplesKt.to("_eq", Boolean.TRUE)))),
        MapsKt.mapOf(TuplesKt.to("internal", MapsKt.mapOf(TuplesKt.to("_eq", Boolean.FALSE))))})));
    // Assembles the top-level selections in declaration order; the last element finishes
    // commentsCountBuilder with a where argument made only of literals, so the count filter uses
    // no operation variables. Example: a comment with inbound false and internal true fails both
    // _or branches and is not counted, while one with inbound true and internal true passes the
    // first branch and is counted.
    selections = CollectionsKt.listOf(new CompiledField[]{idField, externalIdField, externalCreatedField,
        externalCreatedByField, externalUpdatedField, externalUpdatedByField, createdField, createdByField, updatedField,
        updatedByField, inboundField, linkField, messageField, configurationField, attachmentsField,
        commentsCountBuilder.arguments(CollectionsKt.listOf(new CompiledArgument.Builder("where", commentAggregateFilters).build()))
            .selections(aggregateFields).build()});
  }
}
