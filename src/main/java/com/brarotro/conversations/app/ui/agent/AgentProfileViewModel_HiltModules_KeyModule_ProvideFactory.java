/*
 * Supplies the String key that registers AgentProfileViewModel in the key set named by the
 * qualifier. Both get and provide delegate to AgentProfileViewModel_HiltModules.KeyModule.provide.
 * create returns the instance held in AgentProfileFactoryHolder instead of building a new factory.
 */
package com.brarotro.conversations.app.ui.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.AgentProfileFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class AgentProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgentProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AgentProfileFactoryHolder.factory;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null key fail here, at the point it is provided, instead of
    // letting it travel further.
    return Preconditions.checkNotNullFromProvides(AgentProfileViewModel_HiltModules.KeyModule.provide());
  }
}
