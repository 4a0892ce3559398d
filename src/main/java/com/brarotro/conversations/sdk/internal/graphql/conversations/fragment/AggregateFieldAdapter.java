/*
 * fromJson and toJson mirror each other on one object key: reading collects the nested value into
 * an ActiveConversationCountFragment, and writing emits the key followed by that value. Each call
 * builds a fresh nullable object adapter around ConversationCountAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Reads and writes a selection whose only response key is "aggregate": the active conversation
 * count fragment, whose aggregate object is read with ConversationCountAdapter.
 */
public abstract class AggregateFieldAdapter {
    /**
     * Index 0 is "aggregate", which is the index selectName reports when the current name matches.
     */
    public static final List<String> responseNames = CollectionsKt.listOf("aggregate");

    /**
     * The false flag makes ObjectAdapter read in place from the stream without buffering, and the
     * NullableAdapter wrapper turns a JSON null into a null Aggregate.
     */
    private static NullableAdapter<Aggregate> aggregateAdapter() {
        return new NullableAdapter<>(new ObjectAdapter<>(ConversationCountAdapter.INSTANCE, false));
    }

    public static ActiveConversationCountFragment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Aggregate aggregate = null;
        // The loop stops at the first result other than 0, for instance when no names remain. If
        // the key repeats, the last value wins, and if it never appears, aggregate stays null.
        while (reader.selectName(responseNames) == 0) {
            aggregate = aggregateAdapter().fromJson(reader, customScalarAdapters);
        }
        return new ActiveConversationCountFragment(aggregate);
    }

    public static void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ActiveConversationCountFragment value) throws IOException {
        // Inside an object, the name must be written before its value.
        writer.name("aggregate");
        // A null aggregate is written as JSON null by the nullable wrapper.
        aggregateAdapter().toJson(writer, customScalarAdapters, value.getAggregate());
    }
}
