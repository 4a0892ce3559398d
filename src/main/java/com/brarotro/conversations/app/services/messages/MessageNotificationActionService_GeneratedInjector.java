/*
 * Declares the hook a Hilt service component uses to inject a MessageNotificationActionService's
 * fields when its base class passes the instance in.
 */
package com.brarotro.conversations.app.services.messages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MessageNotificationActionService.class
)
public interface MessageNotificationActionService_GeneratedInjector {
  void injectMessageNotificationActionService(MessageNotificationActionService messageNotificationActionService);
}
