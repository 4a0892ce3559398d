package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;

import com.apollographql.apollo3.api.Adapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Adapter base for a selection whose only response key is "parent".
 */
public abstract class ParentFieldAdapter implements Adapter {
    /**
     * Response names are matched against JSON keys, so this string must equal the alias or field
     * name in the query.
     */
    public static final List<String> responseNames = CollectionsKt.listOf("parent");
}
