/*
 * Defines the fixed field list read for a single social comment and exposes it through the public
 * selections list. Compared with the conversation selection, it adds the parent_id,
 * conversation_id and post_id links plus closed and internal. It leaves out the permalink and the
 * comment count. The attachment and configuration sub-lists are built first because the final list
 * refers to them.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialAttachmentType2;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialConfigurationType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;


public abstract class SocialCommentFields {
  /**
   * Set once in the static block; CommentsSelections and ParentCommentSelections use it as a
   * fragment body, so a change here reaches both.
   */
  public static final List<CompiledSelection> selections;

  static {
    // Same shape as the attachment sub-selection in ConversationFields: __typename plus a
    // ccaas_social_attachment fragment over ReactionSelections.fields. The two are built
    // separately, so an edit must be made in both places.
    List attachmentFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
        new CompiledFragment.Builder("ccaas_social_attachment", CollectionsKt.listOf("ccaas_social_attachment"))
            .selections(ReactionSelections.fields).build()});
    // Only channel is read from the comment's configuration, as a non-null string.
    List configFields = CollectionsKt.listOf(
        new CompiledField.Builder("channel", new CompiledNotNullType(StringScalarType.type)).build());
    // Fields built inline with CompiledNotNullType must be present in responses. closed and
    // internal are built without it and so may be null, which means isInternal has to be read as a
    // nullable Boolean. parent_id, conversation_id and post_id go through the alias factory and
    // come back as parentId, conversationId and postId.
    selections = CollectionsKt.listOf(new CompiledField[]{
        new CompiledField.Builder("id", new CompiledNotNullType(UuidScalarType.type)).build(),
        AliasedFieldFactory.aliasedField("parent_id", UuidScalarType.type, "parentId"),
        AliasedFieldFactory.aliasedField("conversation_id", StringScalarType.type, "conversationId"),
        AliasedFieldFactory.aliasedField("post_id", UuidScalarType.type, "postId"),
        new CompiledField.Builder("external_id", new CompiledNotNullType(StringScalarType.type)).alias("externalId").build(),
        new CompiledField.Builder("ext_created", new CompiledNotNullType(TimestampScalarType.type)).alias("externalCreated").build(),
        AliasedFieldFactory.aliasedField("ext_created_by", StringScalarType.type, "externalCreatedBy"),
        AliasedFieldFactory.aliasedField("ext_updated", TimestampScalarType.type, "externalUpdated"),
        AliasedFieldFactory.aliasedField("ext_updated_by", StringScalarType.type, "externalUpdatedBy"),
        new CompiledField.Builder("created", new CompiledNotNullType(TimestampScalarType.type)).build(),
        new CompiledField.Builder("created_by", new CompiledNotNullType(StringScalarType.type)).alias("createdBy").build(),
        FieldFactory.field("updated", TimestampScalarType.type),
        AliasedFieldFactory.aliasedField("updated_by", StringScalarType.type, "updatedBy"),
        new CompiledField.Builder("closed", TimestampScalarType.type).build(),
        new CompiledField.Builder("internal", BooleanScalarType.type).alias("isInternal").build(),
        new CompiledField.Builder("inbound", new CompiledNotNullType(BooleanScalarType.type)).alias("isInbound").build(),
        FieldFactory.field("message", StringScalarType.type),
        new CompiledField.Builder("attachments", NotNullListType.notNullList(SocialAttachmentType2.type)).selections(attachmentFields).build(),
        new CompiledField.Builder("configuration", new CompiledNotNullType(SocialConfigurationType.type)).selections(configFields).build()});
  }
}
