/*
 * Collects the one activity instance and builds an ActivityComponentImpl that shares the two
 * parent components it was created with. activity(...) must be called before build(), and a new
 * builder is needed for each activity.
 */
package com.brarotro.conversations.app;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity instance; the activity is required before build().
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  /**
   * Handed unchanged to the built component so that its injections can reach singleton-scoped
   * objects such as the app update manager.
   */
  public final ApplicationComponentImpl applicationComponentImpl;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public Activity activity;

  public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity is rejected here, at the call that supplied it, rather than later in
    // build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    // If activity(...) was never called, the field is still null and build fails here instead of
    // creating a component.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
  }
}
