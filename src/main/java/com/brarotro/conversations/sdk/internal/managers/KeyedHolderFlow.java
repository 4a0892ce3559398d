/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * ResponseMappingCollector built from the downstream collector, the stored ManagerContext and a
 * string key.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class KeyedHolderFlow implements Flow {
    public final Flow flow;
    public final ManagerContext holder;
    public final String key;

    public KeyedHolderFlow(SharedFlowAdapter flow, ManagerContext holder, String key) {
        this.flow = flow;
        this.holder = holder;
        // The key is fixed at construction and shared by every collection of this flow.
        this.key = key;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new ResponseMappingCollector(collector, holder, key), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
