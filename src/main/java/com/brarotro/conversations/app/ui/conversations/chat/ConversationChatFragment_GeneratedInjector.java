/*
 * Entry point that Hilt installs in the fragment component. The component implements
 * injectConversationChatFragment to fill the fragment's injected fields.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ConversationChatFragment.class
)
@GeneratedEntryPoint
public interface ConversationChatFragment_GeneratedInjector {
  // Called with the fragment whose fields are to be filled. The work is done by the component's
  // implementation.
  void injectConversationChatFragment(ConversationChatFragment conversationChatFragment);
}
