/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * ApolloResponseCollector3 built from the downstream collector and the stored ConversationContext.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScopedFlow implements Flow {
    public final Flow flow;
    public final ConversationContext context;

    public ScopedFlow(SharedFlowAdapter flow, ConversationContext context) {
        this.flow = flow;
        this.context = context;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new ApolloResponseCollector3(collector, context), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
