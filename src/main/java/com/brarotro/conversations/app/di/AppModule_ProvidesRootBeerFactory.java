/*
 * Supplies a RootBeer instance built by AppModule from the application Context, for
 * Singleton-scoped injection. Each get() fetches the Context from its provider and passes it
 * through providesRootBeer. That static method also serves callers that already hold a Context.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvidesRootBeerFactory implements Factory<RootBeer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRootBeerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootBeer get() {
    return providesRootBeer(contextProvider.get());
  }

  public static AppModule_ProvidesRootBeerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesRootBeerFactory(contextProvider);
  }

  public static RootBeer providesRootBeer(Context context) {
    // Throws NullPointerException if the module returns null, instead of passing null on to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRootBeer(context));
  }
}
