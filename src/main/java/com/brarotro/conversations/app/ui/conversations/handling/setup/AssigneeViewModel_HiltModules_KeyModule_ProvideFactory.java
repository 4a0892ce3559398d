/*
 * Provides the String key for AssigneeViewModel in Hilt's view model key set. provide() fetches
 * the value from AssigneeViewModel_HiltModules.KeyModule and throws if that returns null. get()
 * delegates to provide(), and create() hands back the shared INSTANCE from AssigneeFactoryHolder
 * instead of constructing a factory.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AssigneeFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssigneeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssigneeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AssigneeFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssigneeViewModel_HiltModules.KeyModule.provide());
  }
}
