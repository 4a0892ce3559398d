/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * AgentSubscriptionCollector built from the downstream collector and the stored
 * ConversationContext.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CachedFlow implements Flow {
    public final Flow flow;
    public final ConversationContext context;

    public CachedFlow(SharedFlowAdapter flow, ConversationContext context) {
        this.flow = flow;
        this.context = context;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new AgentSubscriptionCollector(collector, context), $completion);
        // The suspension marker must pass through unchanged so the coroutine resumes later; any
        // other result means collection ended and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
