/*
 * Builds an UnAssignForm use case from a FormsManager supplied by the provider, through
 * provideUnAssignFormsUseCase on the held module instance. A null result is rejected. It mirrors
 * the AssignForm factory, with the same pair of inputs that create() requires.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.usecase.forms.UnAssignForm;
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
public final class FormsUseCaseModule_ProvideUnAssignFormsUseCaseFactory implements Factory<UnAssignForm> {
  // The module instance invoked on every get().
  private final FormsUseCaseModule module;

  // Read at call time, so construction does not require a FormsManager to exist yet.
  private final Provider<FormsManager> formsManagerProvider;

  public FormsUseCaseModule_ProvideUnAssignFormsUseCaseFactory(FormsUseCaseModule module,
      Provider<FormsManager> formsManagerProvider) {
    this.module = module;
    this.formsManagerProvider = formsManagerProvider;
  }

  @Override
  public UnAssignForm get() {
    // Each call builds anew; no UnAssignForm is kept between calls.
    return provideUnAssignFormsUseCase(module, formsManagerProvider.get());
  }

  public static FormsUseCaseModule_ProvideUnAssignFormsUseCaseFactory create(
      FormsUseCaseModule module, Provider<FormsManager> formsManagerProvider) {
    return new FormsUseCaseModule_ProvideUnAssignFormsUseCaseFactory(module, formsManagerProvider);
  }

  public static UnAssignForm provideUnAssignFormsUseCase(FormsUseCaseModule instance,
      FormsManager formsManager) {
    // A null return from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUnAssignFormsUseCase(formsManager));
  }
}
