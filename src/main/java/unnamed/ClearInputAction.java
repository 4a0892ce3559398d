/*
 * Lets one class stand in for many small no-argument actions by pairing an integer selector with
 * two captured objects. Calling invoke switches on kind, casts the stored objects to the types
 * that branch expects, and forwards them to a static helper. Kind 10 is the exception: it calls
 * the captured function itself. The two constructors differ only in argument order. The stored
 * objects must match the types of the branch that kind selects, because nothing checks them before
 * invoke runs.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.brarotro.conversations.app.repositories.TagRepoImpl;
import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel;
import com.brarotro.conversations.app.usecase.agent.SubscribeAgentImpl;
import com.brarotro.conversations.common.utils.LifecycleObserverDisposer;
import com.brarotro.conversations.sdk.internal.managers.ApiRequestManager;
import com.brarotro.conversations.sdk.internal.managers.EnvironmentInitializer;
import com.brarotro.conversations.sdk.internal.managers.KeyedManager;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent;
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql;
import com.brarotro.conversations.sdk.models.environment.DataCenter;
import com.brarotro.conversations.sdk.models.messages.FileUpload;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerCallbacks;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailDraftItemCallbacks;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailItemActions;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailItemCallbacks;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.FloatStateAction;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.PreviewTextAction;
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel;
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView;
import com.brarotro.conversations.sdk.ui.chat.input.features.RecordAudioFeatureBindingKt;
import com.brarotro.conversations.sdk.ui.chat.input.features.SendFeatureBindingKt;
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.InputAction;
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;
import com.brarotro.conversations.sdk.ui.chat.social.paging.AgentConversationAction;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerKt;
import com.brarotro.conversations.sdk.ui.utils.SdkUiExtensionsKt;
import com.brarotro.conversations.sdk.ui.utils.SdkUiExtensionsKt$listenerTextChanges$1;
import com.brarotro.conversations.sdk.ui.utils.TextListenerDisposer;
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProviderImpl;
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProviderImpl$createStateFlow$1$networkStatusCallback$1;
import com.brarotro.conversations.sdk.utils.NetworkCallbackUnregister;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Shared Function0 that picks the call to run from {@code kind}, using the two captured values. */
public final class ClearInputAction implements Function0 {

    /**
     * Selects the branch in invoke. Values 0 to 26 each have their own case, and any other value,
     * including negatives, falls through to the KeyedManager branch.
     */
    public final int kind;
    /**
     * Second captured value, whose runtime type depends on kind: for example a FileUpload for kind
     * 0, a query String for kind 9, or an Agent for kind 10.
     */
    public final Object second;
    /**
     * First captured value, usually the Context, callback, receiver object or manager that the
     * selected branch needs.
     */
    public final Object first;

    /**
     * Takes the second value before the Context but stores the Context as first. For example, new
     * ClearInputAction(upload, ctx, 0) makes invoke call downloadUpload$lambda$42(ctx, upload).
     */
    public ClearInputAction(Object second, Context context, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No type check happens before the casts below. If the stored objects do not match the
        // types this kind expects, a ClassCastException is thrown when invoke runs, not when the
        // object is built.
        switch (this.kind) {
            case 0:
                return NoteItemKt.downloadUpload$lambda$42((Context) this.first, (FileUpload) this.second);
            case 1:
                return NoteItemKt.notifyUploadSelected$lambda$35((Function1) this.first, (FileUpload) this.second);
            case 2:
                return NoteItemKt.downloadSelectedUpload$lambda$34((Context) this.first, (MutableState) this.second);
            case 3:
                return NoteItemKt.notifyImageSelected$lambda$32((Function1) this.first, (ImmutableHolder) this.second);
            case 4:
                // Kinds 4 to 6 forward to EnvironmentInitializer helpers. Kind 5 casts first to
                // DataCenter and second to ApiRequestManager, the reverse of kind 4's order, so
                // the constructor arguments must follow each kind's own layout.
                return EnvironmentInitializer.findDataCenter$lambda$38((ApiRequestManager) this.first, (List) this.second);
            case 5:
                return EnvironmentInitializer.findPortalEndpoint$lambda$104((DataCenter) this.first, (ApiRequestManager) this.second);
            case 6:
                // Both Lazy values are passed on as they are, so invoking this action does not
                // itself force either of them.
                return EnvironmentInitializer.resolveEndpointUrl$lambda$122$lambda$64((Lazy) this.first, (Lazy) this.second);
            case 7:
                ChatInputViewModel chatInputViewModel = (ChatInputViewModel) this.first;
                ChatInputView this_bindRecordAudioFeature = (ChatInputView) this.second;
                return RecordAudioFeatureBindingKt.handleRecordAudio(chatInputViewModel, this_bindRecordAudioFeature);
            case 8:
                // The call reverses the stored order: the event held in second is passed first,
                // and the Context held in first is passed last.
                ConversationEvent conversationEvent = (ConversationEvent) this.second;
                return SdkUiExtensionsKt.actorTypeText(conversationEvent, (Context) this.first);
            case 9:
                SearchCustomerViewModel searchCustomerViewModel = (SearchCustomerViewModel) this.first;
                String query = (String) this.second;
                return SearchCustomerViewModel.createPagingSource$lambda$1(searchCustomerViewModel, query);
            case 10: {
                ((Function1) this.first).invoke((Agent) this.second);
                return Unit.INSTANCE;
            }
            case 11:
                // Kinds 7 and 11 both take a ChatInputView as second. Kind 7 needs a
                // ChatInputViewModel as first, while kind 11 accepts any BaseChatInputViewModel.
                return SendFeatureBindingKt.handleSend((BaseChatInputViewModel) this.first, (ChatInputView) this.second);
            case 12:
                return SenderPickerKt.notifySenderPicked((Function1) this.first, (SenderPickerItem.Value) this.second);
            case 13:
                return SubscribeAgentImpl.subscribeAction((SubscribeAgentImpl) this.first, (String) this.second);
            case 14:
                return TagRepoImpl.tagQueryAction((TagRepoImpl) this.first, (String) this.second);
            case 15:
                // The provider stored in first and the specific callback instance stored in second
                // are handed on together. The action must be built with the same callback object
                // that the call is meant to act on.
                return NetworkCallbackUnregister.unregister((NetworkStateFlowProviderImpl) this.first,
                        (NetworkStateFlowProviderImpl$createStateFlow$1$networkStatusCallback$1) this.second);
            case 16:
                return EmailItemCallbacks.onEmail((Function1) this.first, (ChatItem.Message.Email) this.second);
            case 17:
                // The Lifecycle and the observer instance travel together, so this action is tied
                // to that exact pair.
                return LifecycleObserverDisposer.dispose((Lifecycle) this.first, (LifecycleEventObserver) this.second);
            case 18:
                return EmailDraftItemCallbacks.onEmailDraft((Function1) this.first, (ChatItem.Message.EmailDraft) this.second);
            case 19:
                return AgentConversationAction.run((Agent) this.first, (ConversationGraphql) this.second);
            case 20:
                return EmailComposerCallbacks.onContentState((Function1) this.first, (EmailComposerContentState) this.second);
            case 21:
                return PreviewTextAction.run((Context) this.first, (String) this.second);
            case 22:
                // As with kind 22's TextView and listener, the view and the listener instance are
                // passed together in stored order.
                return TextListenerDisposer.dispose((TextView) this.first,
                        (SdkUiExtensionsKt$listenerTextChanges$1) this.second);
            case 23:
                // Like kind 8, this branch passes second before first.
                return EmailItemActions.forEmail((EmailState) this.second, (Context) this.first);
            case 24:
                return EmailItemActions.forAttachment((Context) this.first, (AttachmentState) this.second);
            case 25:
                return FloatStateAction.apply((MutableFloatState) this.first, (MutableState) this.second);
            case 26:
                // Here the Input is first and the ChatInputViewModel is second, the reverse of
                // kind 7, where the view model is stored first.
                return InputAction.handle((Input) this.first, (ChatInputViewModel) this.second);
            default:
                // Kind 27 and every value outside 0 to 26 end up here. An out-of-range kind is
                // therefore not rejected; first is cast to KeyedManager and second to String.
                return KeyedManager.handleKey((KeyedManager) this.first, (String) this.second);
        }
    }

    /**
     * General constructor that keeps values in the order given. Unlike the Context constructor
     * above, new ClearInputAction(a, b, k) stores a as first and b as second.
     */
    public ClearInputAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
