/*
 * Declares the single member-injection method that Hilt's singleton component uses to fill the
 * injected fields of an App instance.
 */
package com.brarotro.conversations.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface App_GeneratedInjector {
  void injectApp(App app);
}
