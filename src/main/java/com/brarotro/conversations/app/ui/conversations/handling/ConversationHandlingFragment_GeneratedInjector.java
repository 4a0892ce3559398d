/*
 * Hilt entry point in the fragment component that performs members injection on a
 * ConversationHandlingFragment.
 */
package com.brarotro.conversations.app.ui.conversations.handling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationHandlingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationHandlingFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given fragment instance in place; the fragment must already
   * exist.
   */
  void injectConversationHandlingFragment(ConversationHandlingFragment conversationHandlingFragment);
}
