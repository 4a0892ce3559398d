/*
 * Hilt entry point in the fragment component that performs members injection on a
 * CustomContextCardFragment.
 */
package com.brarotro.conversations.app.ui.conversations.handling.cards;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomContextCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomContextCardFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given fragment instance in place; the fragment must already
   * exist.
   */
  void injectCustomContextCardFragment(CustomContextCardFragment customContextCardFragment);
}
