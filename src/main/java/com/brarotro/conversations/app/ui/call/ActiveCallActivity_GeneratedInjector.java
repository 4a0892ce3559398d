/*
 * Entry point through which the activity-level component injects an ActiveCallActivity;
 * Hilt_ActiveCallActivity casts its component to this type and calls injectActiveCallActivity.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActiveCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActiveCallActivity_GeneratedInjector {
  void injectActiveCallActivity(ActiveCallActivity activeCallActivity);
}
