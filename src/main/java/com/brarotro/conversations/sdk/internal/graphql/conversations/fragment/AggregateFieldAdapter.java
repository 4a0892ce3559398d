package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;

import com.apollographql.apollo3.api.Adapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Adapter base for a selection whose only response key is "aggregate".
 */
public abstract class AggregateFieldAdapter implements Adapter {
    public static final List<String> responseNames = CollectionsKt.listOf("aggregate");
}
