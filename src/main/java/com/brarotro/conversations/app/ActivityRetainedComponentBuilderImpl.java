/*
 * Collects the SavedStateHandleHolder for one activity and builds an ActivityRetainedComponentImpl
 * tied to the singleton graph. savedStateHandleHolder(...) must be called before build(), and each
 * retained component needs its own builder.
 */
package com.brarotro.conversations.app;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the component that outlives configuration changes of one activity. The holder of the
 * activity's SavedStateHandle is required before build().
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  /**
   * Every retained component built from here shares this singleton graph, so singleton-scoped
   * objects are the same across all activities.
   */
  public final ApplicationComponentImpl applicationComponentImpl;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // A null holder is rejected at this call instead of surfacing later in build().
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // If the holder was never set, build fails here instead of creating a retained component
    // around a null holder.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(applicationComponentImpl, savedStateHandleHolder);
  }
}
