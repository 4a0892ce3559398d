/*
 * Hilt entry point in the fragment component that performs members injection on a
 * CreateConversationFragment.
 */
package com.brarotro.conversations.app.ui.conversations.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateConversationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateConversationFragment_GeneratedInjector {
  /**
   * Takes a fragment that already exists and injects its dependencies in place, returning nothing.
   */
  void injectCreateConversationFragment(CreateConversationFragment createConversationFragment);
}
