/*
 * Supplies the String key under which Hilt's view model key set lists FormsViewModel. provide()
 * takes it from FormsViewModel_HiltModules.KeyModule and throws if that returns null; get() only
 * delegates to provide(), and create() returns the shared INSTANCE held by
 * FormsViewModelFactoryHolder instead of building a new factory.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.FormsViewModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FormsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FormsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FormsViewModelFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FormsViewModel_HiltModules.KeyModule.provide());
  }
}
