/*
 * Declares the entry point Hilt installs in FragmentComponent, so that the fragment component can
 * fill the injected fields of an EmailMessageComposerForActionFragment through this interface's
 * single method.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailMessageComposerForActionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailMessageComposerForActionFragment_GeneratedInjector {
  void injectEmailMessageComposerForActionFragment(
      EmailMessageComposerForActionFragment emailMessageComposerForActionFragment);
}
