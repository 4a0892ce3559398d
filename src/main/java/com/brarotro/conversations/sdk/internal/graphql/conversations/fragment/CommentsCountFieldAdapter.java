/*
 * Holds the single response key "commentsCount" for the comments count selection.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;

import com.apollographql.apollo3.api.Adapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CommentsCountFieldAdapter implements Adapter {
    public static final List<String> responseNames = CollectionsKt.listOf("commentsCount");
}
