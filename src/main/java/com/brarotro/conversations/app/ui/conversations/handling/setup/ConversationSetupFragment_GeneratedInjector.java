/*
 * Declares a Hilt entry point installed in the fragment component, offering one method that
 * injects a ConversationSetupFragment, which is the class the OriginatingElement annotation names.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConversationSetupFragment.class
)
public interface ConversationSetupFragment_GeneratedInjector {
  void injectConversationSetupFragment(ConversationSetupFragment conversationSetupFragment);
}
