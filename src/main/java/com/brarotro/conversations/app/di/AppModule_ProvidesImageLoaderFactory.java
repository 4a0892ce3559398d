/*
 * Supplies a Coil ImageLoader to Dagger, built by AppModule from the application Context. get()
 * reads the Context provider only at call time, so the Context is not resolved when the factory is
 * constructed. The static providesImageLoader can also be called directly with a Context.
 */
package com.brarotro.conversations.app.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return providesImageLoader(contextProvider.get());
  }

  public static AppModule_ProvidesImageLoaderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesImageLoaderFactory(contextProvider);
  }

  public static ImageLoader providesImageLoader(Context context) {
    // A null ImageLoader from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesImageLoader(context));
  }
}
