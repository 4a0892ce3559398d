/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * MappingFlowCollector3 built from the downstream collector, the stored SocialManagerImpl and a
 * fixed int.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IndexedFlow implements Flow {
    public final Flow flow;
    public final SocialManagerImpl indexHolder;
    public final int index;

    public IndexedFlow(SharedFlowAdapter flow, SocialManagerImpl indexHolder, int index) {
        this.flow = flow;
        this.indexHolder = indexHolder;
        // The index is set once here, so every collection of this flow passes the same value to
        // its collector.
        this.index = index;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new MappingFlowCollector3(collector, indexHolder, index), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
