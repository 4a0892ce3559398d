/*
 * Registers the PersonalizationWorker assisted factory in a singleton-component map of worker
 * factories, keyed by the worker class's fully qualified name.
 */
package com.brarotro.conversations.app.services.personalization;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PersonalizationWorker.class
)
public interface PersonalizationWorker_HiltModule {
  /**
   * Uses a binding rather than a provider method, so the map entry is the injected
   * PersonalizationWorker_AssistedFactory itself, widened to a WorkerAssistedFactory for any
   * ListenableWorker.
   */
  @Binds
  @IntoMap
  @StringKey("com.brarotro.conversations.app.services.personalization.PersonalizationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PersonalizationWorker_AssistedFactory factory);
}
