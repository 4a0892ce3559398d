/*
 * Declares the entry point, installed in the fragment component, that the component uses to fill
 * the injected fields of an AgentProfileFragment instance.
 */
package com.brarotro.conversations.app.ui.agent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AgentProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AgentProfileFragment_GeneratedInjector {
  void injectAgentProfileFragment(AgentProfileFragment agentProfileFragment);
}
