/*
 * Declares the entry point that the activity component implements, so that Hilt_WrapUpActivity can
 * obtain it and have it fill WrapUpActivity's injected members.
 */
package com.brarotro.conversations.app.ui.call.wrapup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WrapUpActivity.class
)
public interface WrapUpActivity_GeneratedInjector {
  void injectWrapUpActivity(WrapUpActivity wrapUpActivity);
}
