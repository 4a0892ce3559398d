/*
 * Adapts a Kotlin SharedFlow into a Flow typed as Apollo responses, routing each collection
 * through a new ResultUnwrappingCollector around the downstream collector. Most wrapper flows in
 * this package take this adapter as their upstream.
 */
package com.brarotro.conversations.sdk.internal.managers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The generic bound ties the emitted ApolloResponse to an Apollo operation data type, but the
 * stored field itself is untyped.
 */
public final class SharedFlowAdapter<T extends com.apollographql.apollo3.api.Operation.Data> implements Flow<com.apollographql.apollo3.api.ApolloResponse<T>> {
    public final Flow flow;

    public SharedFlowAdapter(SharedFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object result = flow.collect(new ResultUnwrappingCollector(collector), $completion);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
