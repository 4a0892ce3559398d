/*
 * Builds a SearchForms use case by handing a FormsRepo from its provider to
 * provideSearchFormsUseCase on the module instance held by this factory. The result is checked for
 * null before it is returned. The factory keeps only the module and the provider, so each get()
 * reruns the lookup and the module call.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.repositories.FormsRepo;
import com.brarotro.conversations.app.usecase.forms.SearchForms;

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
public final class FormsUseCaseModule_ProvideSearchFormsUseCaseFactory implements Factory<SearchForms> {
  // The module object whose provide method is called; it stays the same for every get().
  private final FormsUseCaseModule module;

  // Resolved when get() runs, not in the constructor.
  private final Provider<FormsRepo> formsRepoProvider;

  public FormsUseCaseModule_ProvideSearchFormsUseCaseFactory(FormsUseCaseModule module,
      Provider<FormsRepo> formsRepoProvider) {
    this.module = module;
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public SearchForms get() {
    // The static method is reused so the injected and direct paths apply the same null check.
    return provideSearchFormsUseCase(module, formsRepoProvider.get());
  }

  public static FormsUseCaseModule_ProvideSearchFormsUseCaseFactory create(
      FormsUseCaseModule module, Provider<FormsRepo> formsRepoProvider) {
    return new FormsUseCaseModule_ProvideSearchFormsUseCaseFactory(module, formsRepoProvider);
  }

  public static SearchForms provideSearchFormsUseCase(FormsUseCaseModule instance,
      FormsRepo formsRepo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFormsUseCase(formsRepo));
  }
}
