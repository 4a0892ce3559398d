/*
 * Wraps any upstream flow, not only a SharedFlowAdapter, so that each collection routes upstream
 * values through a new FlowCollectorAdapter around the downstream collector.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PlainFlowAdapter implements Flow {
    public final Flow flow;

    public PlainFlowAdapter(Flow flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new FlowCollectorAdapter(collector), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
