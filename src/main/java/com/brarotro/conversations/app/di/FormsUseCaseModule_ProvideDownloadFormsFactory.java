/*
 * Builds a DownloadForms use case from a FormsRepo, rather than the FormsManager the assign and
 * disposition factories use. It takes the repo from its provider and passes it to
 * provideDownloadForms on the held module instance, rejecting a null result. The static method
 * lets callers that already have a module and a repo skip the provider.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.repositories.FormsRepo;
import com.brarotro.conversations.app.usecase.forms.DownloadForms;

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
public final class FormsUseCaseModule_ProvideDownloadFormsFactory implements Factory<DownloadForms> {
  // The module instance that is invoked on every get().
  private final FormsUseCaseModule module;

  // Queried lazily, so building this factory does not create a FormsRepo.
  private final Provider<FormsRepo> formsRepoProvider;

  public FormsUseCaseModule_ProvideDownloadFormsFactory(FormsUseCaseModule module,
      Provider<FormsRepo> formsRepoProvider) {
    this.module = module;
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public DownloadForms get() {
    // Nothing is cached here, so each call yields a fresh module result.
    return provideDownloadForms(module, formsRepoProvider.get());
  }

  public static FormsUseCaseModule_ProvideDownloadFormsFactory create(FormsUseCaseModule module,
      Provider<FormsRepo> formsRepoProvider) {
    return new FormsUseCaseModule_ProvideDownloadFormsFactory(module, formsRepoProvider);
  }

  public static DownloadForms provideDownloadForms(FormsUseCaseModule instance,
      FormsRepo formsRepo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadForms(formsRepo));
  }
}
