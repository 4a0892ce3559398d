/*
 * Builds a view-model component under given application and retained components.
 * savedStateHandle() and viewModelLifecycle() each reject null, and both must be called before
 * build(). build() checks both values, then creates a ViewModelComponentImpl from the two parent
 * components and a new FormsUseCaseModule.
 */
package com.brarotro.conversations.app;

import androidx.lifecycle.SavedStateHandle;

import com.brarotro.conversations.app.di.FormsUseCaseModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ApplicationComponentImpl applicationComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  /**
   * The parent components are fixed at construction; the two setters supply the remaining required
   * inputs, and each returns this so calls can be chained.
   */
  public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {

    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each check throws if its setter was never called, naming the missing type, so no component
    // is created with a required input left unset.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, new FormsUseCaseModule());
  }
}
