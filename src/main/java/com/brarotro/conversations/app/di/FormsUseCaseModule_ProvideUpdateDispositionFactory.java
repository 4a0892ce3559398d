/*
 * Builds an UpdateDisposition use case by taking a FormsManager from its provider and calling
 * provideUpdateDisposition on the module instance held by this factory. A null result is rejected.
 * The module and the provider are both fixed at construction, and only the provider is consulted
 * again on each call.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.usecase.forms.UpdateDisposition;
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
public final class FormsUseCaseModule_ProvideUpdateDispositionFactory implements Factory<UpdateDisposition> {
  // The same module object serves every get() of this factory.
  private final FormsUseCaseModule module;

  // Resolved lazily, once per get().
  private final Provider<FormsManager> formsManagerProvider;

  public FormsUseCaseModule_ProvideUpdateDispositionFactory(FormsUseCaseModule module,
      Provider<FormsManager> formsManagerProvider) {
    this.module = module;
    this.formsManagerProvider = formsManagerProvider;
  }

  @Override
  public UpdateDisposition get() {
    // No result is stored, so repeated calls each invoke the module method.
    return provideUpdateDisposition(module, formsManagerProvider.get());
  }

  public static FormsUseCaseModule_ProvideUpdateDispositionFactory create(
      FormsUseCaseModule module, Provider<FormsManager> formsManagerProvider) {
    return new FormsUseCaseModule_ProvideUpdateDispositionFactory(module, formsManagerProvider);
  }

  public static UpdateDisposition provideUpdateDisposition(FormsUseCaseModule instance,
      FormsManager formsManager) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDisposition(formsManager));
  }
}
