/*
 * Declares the compiled field list for a comment. All ten fields are nullable scalars. Only id,
 * subject and content keep their schema name as the response key.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CommentSelections {

    /**
     * Apart from created_at, updated_at and id, every field is a String. The timestamp fields,
     * created_at and updated_at, come back as createdAt and updatedAt. The in_reply_to field comes
     * back as inReplyTo.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("id", StringScalarType.type).build(),
            AliasedFieldFactory.aliasedField("conversation_id", StringScalarType.type, "conversationId"),
            FieldFactory.field("subject", StringScalarType.type),
            AliasedFieldFactory.aliasedField("agent_id", StringScalarType.type, "agentId"),
            AliasedFieldFactory.aliasedField("agent_address", StringScalarType.type, "agentAddress"),
            FieldFactory.field("content", StringScalarType.type),
            new CompiledField.Builder("created_at", TimestampScalarType.type).alias("createdAt").build(),
            AliasedFieldFactory.aliasedField("updated_at", TimestampScalarType.type, "updatedAt"),
            AliasedFieldFactory.aliasedField("customer_address", StringScalarType.type, "customerAddress"),
            AliasedFieldFactory.aliasedField("in_reply_to", StringScalarType.type, "inReplyTo"));
}
