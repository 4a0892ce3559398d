/*
 * Deferred call that resolves one of two messages from the notification action service. Type 0
 * resolves the reply-not-sent message, and any other value resolves the conversation-not-marked
 * message.
 */
package unnamed;

import com.brarotro.conversations.app.services.messages.MessageNotificationActionService;

import kotlin.jvm.functions.Function0;

public final class ServiceActionInvoker implements Function0 {
    // Selects which service message invoke() resolves
    public final int type;
    public final MessageNotificationActionService service;

    public ServiceActionInvoker(MessageNotificationActionService messageNotificationActionService, int i) {
        this.type = i;
        this.service = messageNotificationActionService;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return MessageNotificationActionService.resolveReplyNotSentMsg(this.service);
            default:
                return MessageNotificationActionService.resolveConversationNotMarkedMsg(this.service);
        }
    }
}
