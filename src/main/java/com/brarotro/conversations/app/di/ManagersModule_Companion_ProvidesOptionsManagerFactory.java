/*
 * Produces the OptionsManager by handing an application Context and a GetAgent use case to
 * ManagersModule.Companion.providesOptionsManager. Both providers are stored at construction. Each
 * get() reads them and passes the two values, Context first, to the static providesOptionsManager,
 * which throws NullPointerException if the module returns null.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.usecase.agent.GetAgent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata here; get() below calls the module every time and
 * keeps no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagersModule_Companion_ProvidesOptionsManagerFactory implements Factory<OptionsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<GetAgent> getAgentProvider;

  public ManagersModule_Companion_ProvidesOptionsManagerFactory(
      Provider<Context> contextProvider, Provider<GetAgent> getAgentProvider) {
    this.contextProvider = contextProvider;
    this.getAgentProvider = getAgentProvider;
  }

  @Override
  public OptionsManager get() {
    return providesOptionsManager(contextProvider.get(), getAgentProvider.get());
  }

  public static ManagersModule_Companion_ProvidesOptionsManagerFactory create(
      Provider<Context> contextProvider, Provider<GetAgent> getAgentProvider) {
    return new ManagersModule_Companion_ProvidesOptionsManagerFactory(contextProvider, getAgentProvider);
  }

  public static OptionsManager providesOptionsManager(Context context, GetAgent getAgent) {
    return Preconditions.checkNotNullFromProvides(ManagersModule.Companion.providesOptionsManager(context, getAgent));
  }
}
