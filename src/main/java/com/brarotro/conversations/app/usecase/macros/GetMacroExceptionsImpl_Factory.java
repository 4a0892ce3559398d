/*
 * Supplies GetMacroExceptionsImpl objects wired to a MacrosManager. The MacrosManager is pulled
 * from its Provider only when get is invoked and then passed to the constructor through
 * newInstance, so each get call makes a fresh object.
 */
package com.brarotro.conversations.app.usecase.macros;

import com.brarotro.conversations.sdk.managers.MacrosManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetMacroExceptionsImpl_Factory implements Factory<GetMacroExceptionsImpl> {
  private final Provider<MacrosManager> macrosManagerProvider;

  public GetMacroExceptionsImpl_Factory(Provider<MacrosManager> macrosManagerProvider) {
    this.macrosManagerProvider = macrosManagerProvider;
  }

  @Override
  public GetMacroExceptionsImpl get() {
    return newInstance(macrosManagerProvider.get());
  }

  /**
   * Stores the provider unresolved, so creating the factory never triggers a MacrosManager lookup.
   */
  public static GetMacroExceptionsImpl_Factory create(
      Provider<MacrosManager> macrosManagerProvider) {
    return new GetMacroExceptionsImpl_Factory(macrosManagerProvider);
  }

  public static GetMacroExceptionsImpl newInstance(MacrosManager macrosManager) {
    return new GetMacroExceptionsImpl(macrosManager);
  }
}
