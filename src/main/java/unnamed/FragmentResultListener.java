/*
 * Adapts several two-argument callbacks to one Function2 type, with kind choosing which handler
 * runs and how target and both arguments are cast. Most branches pass target and the cast
 * arguments to a static handler and return its result; branch 1 instead updates a conversation
 * setup fragment itself and returns Unit. Any kind above 6 falls to the default branch, which
 * treats target as a SocialChatView.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment;
import com.brarotro.conversations.app.ui.conversations.handling.customer.attribute.CustomerAttributeField;
import com.brarotro.conversations.app.ui.conversations.handling.details.EditConversationTagsDialog;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment;
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel;
import com.brarotro.conversations.sdk.models.contacts.Sender;
import com.brarotro.conversations.sdk.models.messages.MessageChannel;
import com.brarotro.conversations.sdk.models.tag.Tag;
import com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment;
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView;
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.SocialCommentHandler;
import com.brarotro.conversations.sdk.ui.utils.SdkUiExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class FragmentResultListener implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * target is stored untyped; its real type must match the branch kind selects, or invoke throws
     * ClassCastException.
     */
    public FragmentResultListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                return AgentProfileFragment.onToggleChanged((AgentProfileFragment)target, (String)obj, (Boolean)obj2);
            case 1: {
                Sender sender = (Sender)obj;
                AvailableChannel availableChannel = (AvailableChannel)obj2;
                Integer toIcon = null;
                MessageChannel senderChannel;
                Integer fromIcon;
                // A null sender or a sender without a channel leaves fromIcon null, yet
                // updateFromField still runs with it.
                if (sender != null && (senderChannel = sender.getChannel()) != null) {
                    fromIcon = SdkUiExtensionsKt.getColorIcon(senderChannel);
                } else {
                    fromIcon = null;
                }
                ConversationSetupFragment fragment = (ConversationSetupFragment)this.target;
                // From is updated before To; the To icon is resolved the same way, so a null
                // availableChannel or channel passes a null icon to updateToField.
                fragment.updateFromField(sender, fromIcon);
                if (availableChannel != null) {
                    MessageChannel channel = availableChannel.getChannel();
                    if (channel != null) {
                        toIcon = SdkUiExtensionsKt.getColorIcon(channel);
                    }
                }
                fragment.updateToField(availableChannel, toIcon);
                return Unit.INSTANCE;
            }
            case 2:
                return CustomerAttributeField.onBottomSheetValueSelected((CustomerAttributeField)this.target, (String)obj, (BottomSheetDialog)obj2);
            case 3:
                // Both arguments are cast to Tag and handed with the dialog to compareTags, whose
                // result is returned as is.
                return EditConversationTagsDialog.compareTags((EditConversationTagsDialog)target, (Tag)obj, (Tag)obj2);
            case 4:
                // The second argument is cast to Throwable; a null value passes the cast.
                return FutureKt.c((CompletableDeferred)this.target, obj, (Throwable)obj2);
            case 5:
                return MacrosDialogFragment.onMacroPreviewResult((MacrosDialogFragment)target, (String)obj, (Bundle)obj2);
            case 6:
                // obj is unboxed from Integer, so null throws NullPointerException.
                return SafeCollector_commonKt.a((SafeCollector)this.target, ((Integer)obj).intValue(), (CoroutineContext.Element)obj2);
            default:
                // obj must be a String array and obj2 an Integer, unboxed before the call.
                return SocialCommentHandler.onOptionSelected((SocialChatView)this.target, (String[])obj, ((Integer)obj2).intValue());
        }
    }
}
