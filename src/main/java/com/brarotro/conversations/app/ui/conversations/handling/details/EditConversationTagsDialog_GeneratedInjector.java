/*
 * Declares the fragment-component entry point through which Hilt injects dependencies into
 * EditConversationTagsDialog.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditConversationTagsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditConversationTagsDialog_GeneratedInjector {
  /**
   * Fills the dialog's injected members from the fragment component.
   */
  void injectEditConversationTagsDialog(EditConversationTagsDialog editConversationTagsDialog);
}
