/*
 * Entry point installed in the singleton component. Through it, the receiver's base class asks
 * that component to fill in CallActionsReceiver's injected fields.
 */
package com.brarotro.conversations.app.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallActionsReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallActionsReceiver_GeneratedInjector {
  void injectCallActionsReceiver(CallActionsReceiver callActionsReceiver);
}
