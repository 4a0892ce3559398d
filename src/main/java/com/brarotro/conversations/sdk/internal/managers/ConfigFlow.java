/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * ApolloResponseCollector2 built from the downstream collector and the stored EmailManagerImpl.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ConfigFlow implements Flow {
    public final Flow flow;
    public final EmailManagerImpl filter;

    public ConfigFlow(SharedFlowAdapter flow, EmailManagerImpl filter) {
        this.flow = flow;
        this.filter = filter;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new ApolloResponseCollector2(collector, filter), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
