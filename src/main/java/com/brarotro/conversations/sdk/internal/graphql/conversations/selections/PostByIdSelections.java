/*
 * Declares, as a single static field initializer, the compiled selection for one social post
 * fetched by its primary key from the postId variable and returned under the key post.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections.ConversationFields;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialPostType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;


// Selections for a single social post, looked up by its primary key.
public abstract class PostByIdSelections {
    /**
     * SocialPostType.type is not wrapped in CompiledNotNullType, so post is declared nullable and
     * readers must handle a null post. The post carries __typename and a fragment on
     * ccaas_social_post holding ConversationFields.selections.
     */
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("ccaas_social_post_by_pk", SocialPostType.type).alias("post").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("postId")).build())).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("ccaas_social_post", CollectionsKt.listOf("ccaas_social_post")).selections(ConversationFields.selections).build()})).build());
}
