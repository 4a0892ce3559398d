/*
 * Fills the single injected field of BaseActivity, firebaseManager, from a provider captured at
 * construction. injectMembers resolves the provider and hands the value to the static
 * injectFirebaseManager. Subclass injectors can call that static method directly to set the
 * inherited field without creating this injector.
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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  public BaseActivity_MembersInjector(Provider<FirebaseManager> firebaseManagerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<FirebaseManager> firebaseManagerProvider) {
    return new BaseActivity_MembersInjector(firebaseManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is resolved on each injectMembers call, so injecting two activities asks it
    // twice.
    injectFirebaseManager(instance, firebaseManagerProvider.get());
  }

  // Static and public, so BaseUpdateCheckActivity_MembersInjector reuses it to set this inherited
  // field. The assignment requires the field to be visible from this package.
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.base.BaseActivity.firebaseManager")
  public static void injectFirebaseManager(BaseActivity instance,
      FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }
}
