/*
 * Declares the entry point the fragment component implements. Its one method fills the injected
 * members of a given WrapUpFragment.
 */
package com.brarotro.conversations.app.ui.call.wrapup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WrapUpFragment.class
)
public interface WrapUpFragment_GeneratedInjector {
  void injectWrapUpFragment(WrapUpFragment wrapUpFragment);
}
