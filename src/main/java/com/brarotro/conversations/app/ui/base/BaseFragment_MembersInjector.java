/*
 * Fills BaseFragment's single injected field, firebaseManager, from a provider captured at
 * construction. injectMembers resolves the provider once per call and passes the value to the
 * static injectFirebaseManager. That static method is public, so other code can set the field
 * directly with an instance it already holds.
 */
package com.brarotro.conversations.app.ui.base;

import com.brarotro.conversations.app.managers.FirebaseManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  public BaseFragment_MembersInjector(Provider<FirebaseManager> firebaseManagerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<FirebaseManager> firebaseManagerProvider) {
    return new BaseFragment_MembersInjector(firebaseManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is resolved on each call, so every injected fragment triggers its own
    // Provider.get.
    injectFirebaseManager(instance, firebaseManagerProvider.get());
  }

  // Writes straight into the field, so the field must be visible from this package. No null check
  // is made on the value.
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.base.BaseFragment.firebaseManager")
  public static void injectFirebaseManager(BaseFragment instance,
      FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }
}
