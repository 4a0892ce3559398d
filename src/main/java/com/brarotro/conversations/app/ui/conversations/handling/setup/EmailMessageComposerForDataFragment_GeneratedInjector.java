/*
 * Declares a Hilt entry point in the fragment component whose only method injects an
 * EmailMessageComposerForDataFragment, the fragment the OriginatingElement annotation points to.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EmailMessageComposerForDataFragment.class
)
public interface EmailMessageComposerForDataFragment_GeneratedInjector {
  void injectEmailMessageComposerForDataFragment(
      EmailMessageComposerForDataFragment emailMessageComposerForDataFragment);
}
