/*
 * Implements the worker factory interface by forwarding each create call to a
 * PersonalizationWorker_Factory. That factory fills in the injected dependencies, while the caller
 * supplies the Context and WorkerParameters.
 */
package com.brarotro.conversations.app.services.personalization;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PersonalizationWorker_AssistedFactory_Impl implements PersonalizationWorker_AssistedFactory {
  private final PersonalizationWorker_Factory delegateFactory;

  public PersonalizationWorker_AssistedFactory_Impl(PersonalizationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Wraps one new instance in an InstanceFactory, so every get on the returned provider yields
   * that same factory object.
   */
  public static Provider<PersonalizationWorker_AssistedFactory> createFactoryProvider(
      PersonalizationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalizationWorker_AssistedFactory_Impl(delegateFactory));
  }

  @Override
  public PersonalizationWorker create(Context arg0, WorkerParameters arg1) {
    // Each call builds a new worker.
    return delegateFactory.get(arg0, arg1);
  }

  /**
   * Same as createFactoryProvider, but typed as a javax.inject.Provider for callers that use that
   * interface.
   */
  public static javax.inject.Provider<PersonalizationWorker_AssistedFactory> create(
      PersonalizationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalizationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
