/*
 * Wraps an upstream flow so that each collection hands the upstream values to a new
 * EmailFlowCollector built from the downstream collector and the stored MessagesManagerImpl.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VersionedFlow implements Flow {
    public final Flow flow;
    public final MessagesManagerImpl version;

    public VersionedFlow(SharedFlowAdapter flow, MessagesManagerImpl version) {
        this.flow = flow;
        this.version = version;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new EmailFlowCollector(collector, version), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
