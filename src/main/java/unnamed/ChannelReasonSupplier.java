/*
 * Defers one of several RestrictedChannelStateFunction lookups on a fixed channel and reason until
 * invoke() is called, and returns that lookup's result as the Function0 value. The kind chosen at
 * construction picks which lookup runs.
 */
package unnamed;

import com.brarotro.conversations.sdk.models.contacts.ReasonType;
import com.brarotro.conversations.sdk.models.messages.MessageChannel;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.RestrictedChannelStateFunction;

import kotlin.jvm.functions.Function0;

public final class ChannelReasonSupplier implements Function0 {
    public final int kind;
    public final MessageChannel channel;
    public final ReasonType reason;

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each pick a specific resolver. Any other value, negatives included, falls
        // through to the default lookup.
        switch (this.kind) {
            case 0:
                return RestrictedChannelStateFunction.resolveChannelState(this.channel, this.reason);
            case 1:
                return RestrictedChannelStateFunction.resolveReasonState(this.channel, this.reason);
            case 2:
                return RestrictedChannelStateFunction.resolveRestrictedState(this.channel, this.reason);
            case 3:
                return RestrictedChannelStateFunction.resolveClosedState(this.channel, this.reason);
            default:
                return RestrictedChannelStateFunction.isAppleBusinessChatConversationClosed(this.channel, this.reason);
        }
    }

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public ChannelReasonSupplier(MessageChannel messageChannel, ReasonType reasonType, int kind) {
        this.kind = kind;
        this.channel = messageChannel;
        this.reason = reasonType;
    }
}
