/*
 * Creates DialogsQueueImpl objects for Dagger through its no-argument constructor.
 */
package com.brarotro.conversations.app.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.DialogsQueueFactoryInstanceHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogsQueueImpl_Factory implements Factory<DialogsQueueImpl> {
  @Override
  public DialogsQueueImpl get() {
    return newInstance();
  }

  public static DialogsQueueImpl_Factory create() {
    // Returns a shared factory instance from a holder, since the factory has nothing to store.
    return DialogsQueueFactoryInstanceHolder.INSTANCE;
  }

  public static DialogsQueueImpl newInstance() {
    // Each call builds a separate DialogsQueueImpl, and any sharing depends on how the binding is
    // scoped.
    return new DialogsQueueImpl();
  }
}
