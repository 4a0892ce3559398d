/*
 * Supplies a Moshi instance to Dagger from AppModule. The factory takes no inputs and keeps no
 * state.
 */
package com.brarotro.conversations.app.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.MoshiFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return providesMoshi();
  }

  public static AppModule_ProvidesMoshiFactory create() {
    // The factory has no fields, so one shared instance from MoshiFactoryHolder serves every
    // caller instead of a new factory each time.
    return MoshiFactoryHolder.INSTANCE;
  }

  public static Moshi providesMoshi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesMoshi());
  }
}
