/*
 * Entry point installed in the activity component whose single method injects a TwoFactorActivity.
 * Hilt_TwoFactorActivity casts its component to this type to reach that method.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TwoFactorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TwoFactorActivity_GeneratedInjector {
  void injectTwoFactorActivity(TwoFactorActivity twoFactorActivity);
}
