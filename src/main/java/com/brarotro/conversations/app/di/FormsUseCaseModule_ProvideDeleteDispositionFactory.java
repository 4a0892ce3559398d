/*
 * Builds a DeleteDisposition use case by taking a FormsManager from its provider and calling
 * provideDeleteDisposition on the FormsUseCaseModule held by this factory. A null result is
 * rejected. The module must be supplied to create() because its method is called on that instance.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.usecase.forms.DeleteDisposition;
import com.brarotro.conversations.sdk.managers.FormsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormsUseCaseModule_ProvideDeleteDispositionFactory implements Factory<DeleteDisposition> {
  // Fixed for the factory's lifetime and used for every get().
  private final FormsUseCaseModule module;

  // Resolved only when get() runs, not when the factory is built.
  private final Provider<FormsManager> formsManagerProvider;

  public FormsUseCaseModule_ProvideDeleteDispositionFactory(FormsUseCaseModule module,
      Provider<FormsManager> formsManagerProvider) {
    this.module = module;
    this.formsManagerProvider = formsManagerProvider;
  }

  @Override
  public DeleteDisposition get() {
    // Each call fetches the manager and invokes the module again; the factory keeps no previous
    // result.
    return provideDeleteDisposition(module, formsManagerProvider.get());
  }

  public static FormsUseCaseModule_ProvideDeleteDispositionFactory create(
      FormsUseCaseModule module, Provider<FormsManager> formsManagerProvider) {
    return new FormsUseCaseModule_ProvideDeleteDispositionFactory(module, formsManagerProvider);
  }

  public static DeleteDisposition provideDeleteDisposition(FormsUseCaseModule instance,
      FormsManager formsManager) {
    // A null use case from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteDisposition(formsManager));
  }
}
