/*
 * Writes App's worker factory, Firebase manager and image loader fields. An injector made by
 * create() keeps one provider per field and, on each injectMembers call, takes one value from each
 * provider and passes it to the matching static setter. Each static setter is a plain field
 * assignment, so it can also be called on its own with a ready value.
 */
package com.brarotro.conversations.app;

import androidx.hilt.work.HiltWorkerFactory;

import coil.ImageLoader;

import com.brarotro.conversations.app.managers.FirebaseManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets App's three injected fields; the singleton component calls the static setters from
 * injectApp, before App.onCreate reads them.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class App_MembersInjector implements MembersInjector<App> {
  // The providers are stored rather than their values, so each injection asks for a value at that
  // moment; whether that value is new or shared depends on the provider's own binding.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FirebaseManager> firebaseManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FirebaseManager> firebaseManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new App_MembersInjector(workerFactoryProvider, firebaseManagerProvider, imageLoaderProvider);
  }

  // Values are requested in the order worker factory, Firebase manager, image loader, with exactly
  // one get() per provider for each injection.
  @Override
  public void injectMembers(App instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // The annotation records which App field this setter writes; the setter itself makes a direct
  // assignment and does not check for null.
  @InjectedFieldSignature("com.brarotro.conversations.app.App.workerFactory")
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.App.firebaseManager")
  public static void injectFirebaseManager(App instance, FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.App.imageLoader")
  public static void injectImageLoader(App instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
