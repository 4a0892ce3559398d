/*
 * Declares the entry point, installed in the fragment component, through which Hilt injects
 * dependencies into ConversationDetailsFragment.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationDetailsFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members, which stay unset until this runs.
   */
  void injectConversationDetailsFragment(ConversationDetailsFragment conversationDetailsFragment);
}
