/*
 * Exposes a GetConversationForm by passing a GetConversationFormImpl from its provider to
 * provideGetConversationForm on the held module. Consumers ask for the GetConversationForm type,
 * and the module's result is what they receive. The concrete implementation is therefore produced
 * by its own provider before this module method sees it. A null result is rejected.
 */
package com.brarotro.conversations.app.di;

import com.brarotro.conversations.app.usecase.forms.GetConversationForm;
import com.brarotro.conversations.app.usecase.forms.GetConversationFormImpl;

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
public final class FormsUseCaseModule_ProvideGetConversationFormFactory implements Factory<GetConversationForm> {
  // Held for the factory's lifetime; the same module object handles every get().
  private final FormsUseCaseModule module;

  // Supplies the concrete implementation on demand; it is read at each get(), not at construction.
  private final Provider<GetConversationFormImpl> getConversationFormImplProvider;

  public FormsUseCaseModule_ProvideGetConversationFormFactory(FormsUseCaseModule module,
      Provider<GetConversationFormImpl> getConversationFormImplProvider) {
    this.module = module;
    this.getConversationFormImplProvider = getConversationFormImplProvider;
  }

  @Override
  public GetConversationForm get() {
    // Obtains the implementation first because the module method needs it as input, then returns
    // the module's result.
    return provideGetConversationForm(module, getConversationFormImplProvider.get());
  }

  public static FormsUseCaseModule_ProvideGetConversationFormFactory create(
      FormsUseCaseModule module,
      Provider<GetConversationFormImpl> getConversationFormImplProvider) {
    return new FormsUseCaseModule_ProvideGetConversationFormFactory(module, getConversationFormImplProvider);
  }

  public static GetConversationForm provideGetConversationForm(FormsUseCaseModule instance,
      GetConversationFormImpl getConversationFormImpl) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConversationForm(getConversationFormImpl));
  }
}
