/*
 * Builds an AssignForm use case by passing a FormsManager from its provider to
 * provideAssignFormsUseCase on the module object given at construction. Unlike the DatabaseModule
 * factories, this one calls a method on a held module instance rather than on a static singleton.
 * For that reason create() needs both the module and the provider. A null result is rejected.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.usecase.forms.AssignForm;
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
public final class FormsUseCaseModule_ProvideAssignFormsUseCaseFactory implements Factory<AssignForm> {
  // The module whose provide method runs; the same object serves every get() of this factory.
  private final FormsUseCaseModule module;

  // Read at call time, so each AssignForm is built with whatever FormsManager the provider yields
  // then.
  private final Provider<FormsManager> formsManagerProvider;

  public FormsUseCaseModule_ProvideAssignFormsUseCaseFactory(FormsUseCaseModule module,
      Provider<FormsManager> formsManagerProvider) {
    this.module = module;
    this.formsManagerProvider = formsManagerProvider;
  }

  @Override
  public AssignForm get() {
    // No AssignForm is stored, so each call produces whatever the module returns anew.
    return provideAssignFormsUseCase(module, formsManagerProvider.get());
  }

  public static FormsUseCaseModule_ProvideAssignFormsUseCaseFactory create(
      FormsUseCaseModule module, Provider<FormsManager> formsManagerProvider) {
    return new FormsUseCaseModule_ProvideAssignFormsUseCaseFactory(module, formsManagerProvider);
  }

  public static AssignForm provideAssignFormsUseCase(FormsUseCaseModule instance,
      FormsManager formsManager) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignFormsUseCase(formsManager));
  }
}
