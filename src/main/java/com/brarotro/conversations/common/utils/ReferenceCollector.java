/*
 * Flow collector that overwrites one AtomicReference on each emit, so once collection ends the
 * reference holds the last emitted value, or its prior content if nothing was emitted.
 */
package com.brarotro.conversations.common.utils;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that stores every emitted value into the given reference.
 */
public final class ReferenceCollector implements FlowCollector {
   public final AtomicReference reference;

   public ReferenceCollector(AtomicReference reference) {
      this.reference = reference;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      this.reference.set(value);
      return Unit.INSTANCE;
   }
}
