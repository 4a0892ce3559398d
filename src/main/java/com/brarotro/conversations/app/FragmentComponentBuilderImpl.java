/*
 * Collects one fragment and builds a FragmentComponentImpl that shares the application, retained
 * and activity components this builder was created with.
 * ActivityComponentImpl.fragmentComponentBuilder makes a new builder for each request, and
 * fragment(...) must be called before build().
 */
package com.brarotro.conversations.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment instance inside its activity's component; the fragment is
 * required before build().
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final ApplicationComponentImpl applicationComponentImpl;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  /**
   * Parent activity component; all fragments of one activity receive the same instance through
   * this field.
   */
  public final ActivityComponentImpl activityComponentImpl;

  public Fragment fragment;

  public FragmentComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    this.activityComponentImpl = activityComponentImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment is rejected at this call rather than later in build().
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // If fragment(...) was never called, build fails here instead of creating a component.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
  }
}
