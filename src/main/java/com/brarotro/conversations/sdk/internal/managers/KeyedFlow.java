/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * ApolloResponseCollector built from the downstream collector, the stored ConversationContext and
 * a string key.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class KeyedFlow implements Flow {
    public final Flow flow;
    public final ConversationContext context;
    public final String key;

    public KeyedFlow(SharedFlowAdapter flow, ConversationContext context, String key) {
        this.flow = flow;
        this.context = context;
        // The key is fixed at construction, so every collection of this flow passes the same
        // string to its collector.
        this.key = key;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new ApolloResponseCollector(collector, context, key), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
