/*
 * Fills the injectable fields of an ActiveCallActivity from three providers. The inherited
 * Firebase manager field is set through the base activity's injector, then the main dispatcher and
 * the process lifecycle owner are set. The static per-field setters let other injectors assign one
 * field without building this class.
 */
package com.brarotro.conversations.app.ui.call;

import androidx.lifecycle.LifecycleOwner;

import com.brarotro.conversations.app.di.MainDispatcher;
import com.brarotro.conversations.app.managers.FirebaseManager;
import com.brarotro.conversations.app.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata("com.brarotro.conversations.app.di.MainDispatcher")
@DaggerGenerated
public final class ActiveCallActivity_MembersInjector implements MembersInjector<ActiveCallActivity> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ActiveCallActivity_MembersInjector(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  public static MembersInjector<ActiveCallActivity> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new ActiveCallActivity_MembersInjector(firebaseManagerProvider, mainDispatcherProvider, processLifecycleOwnerProvider);
  }

  /**
   * Each call asks every provider for a value, so whether the activity gets a shared or a fresh
   * object depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(ActiveCallActivity instance) {
    // The base class's field is set first, then this class's own two fields.
    BaseActivity_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectProcessLifecycleOwner(instance, processLifecycleOwnerProvider.get());
  }

  /**
   * Assigns the field directly, so ActiveCallActivity.mainDispatcher cannot be private; the
   * MainDispatcher qualifier selects which CoroutineDispatcher binding is passed in.
   */
  @MainDispatcher
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.call.ActiveCallActivity.mainDispatcher")
  public static void injectMainDispatcher(ActiveCallActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  /**
   * Same direct assignment, which needs the processLifecycleOwner field to be visible from this
   * package.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.call.ActiveCallActivity.processLifecycleOwner")
  public static void injectProcessLifecycleOwner(ActiveCallActivity instance,
      LifecycleOwner processLifecycleOwner) {
    instance.processLifecycleOwner = processLifecycleOwner;
  }
}
