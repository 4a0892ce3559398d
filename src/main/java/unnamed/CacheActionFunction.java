/*
 * Packs twenty-four different deferred calls into one Kotlin no-argument function type. The
 * constructor stores an untyped target and a kind. On each invoke the kind picks one static
 * helper, the target is cast to the type that helper takes, and the helper's result is returned
 * unchanged. Nothing changes after construction, so an instance can be invoked any number of
 * times, and each invoke calls the helper again rather than reusing an earlier result.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpFragment;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewScreenKt;
import com.brarotro.conversations.app.ui.conversations.handling.customer.search.SearchCustomerViewModel;
import com.brarotro.conversations.app.ui.conversations.search.SearchTabFragment;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsCountImpl;
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEventsImpl;
import com.brarotro.conversations.sdk.models.auth.TotpCode;
import com.brarotro.conversations.sdk.models.contacts.ReasonType;
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsScreenKt;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment;
import com.brarotro.conversations.sdk.ui.chat.input.template.TemplateViewModel;
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder;
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView;
import com.brarotro.conversations.sdk.ui.chat.social.comments.RelatedCommentsViewModel;
import com.brarotro.conversations.sdk.ui.chat.social.paging.SocialChatItemsCache;
import com.brarotro.conversations.sdk.ui.chat.social.paging.SocialChatRepositoryImpl;
import com.brarotro.conversations.sdk.ui.databinding.RowChatMessageSocialBinding;
import com.brarotro.conversations.sdk.ui.utils.SdkUiExtensionsKt;
import com.brarotro.conversations.sdk.ui.utils.ClicksProducer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import okhttp3.Response;

public final class CacheActionFunction implements Function0 {
    /**
     * Its real type depends on kind: a view model, fragment, view, Lazy, event, binding, map or
     * HTTP Response, among others. A mismatch only shows up as a ClassCastException inside invoke.
     */
    public final Object target;
    /**
     * Selector for the switch in invoke: values 0 to 22 map to named cases, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    public CacheActionFunction(final Object target, final int kind) {
	this.kind = kind;

        this.target = target;
    }

    public final Object invoke() {
        int kind = this.kind;

        // The case numbering is the contract with the code that builds instances; renumbering a
        // case changes which helper every existing instance of that kind reaches.
        switch(kind) {
        case 0:
           return RelatedCommentsViewModel.conversationOf((RelatedCommentsViewModel)this.target);
        case 1:
           return SdkUiExtensionsKt.lowercaseLazyValue((Lazy)this.target);
        case 2:
           return SdkUiExtensionsKt.actorName((ConversationEvent)this.target);
        case 3:
           return SearchCustomerViewModel.readConversationId((SearchCustomerViewModel)this.target);
        case 4:
           return SearchEmailsScreenKt.createInputTextState((SearchEmailsContract.State)this.target);
        case 5:
           return SearchTabFragment.createEmptyListError((SearchTabFragment)this.target);
        case 6:
           return SocialChatItemsCache.markReplyCommentExists((SocialChatItemsCache)this.target);
        case 7:
           return SocialChatRepositoryImpl.currentConversation((SocialChatRepositoryImpl)this.target);
        case 8:
           return SocialChatView.retryAdapter((SocialChatView)this.target);
        case 9:
           return SocialMessageViewHolder.getUnknownString((SocialMessageViewHolder)this.target);
        case 10:
           // Cases 9 and 10 both call into SocialMessageViewHolder, but case 9 passes the holder
           // itself while this case passes a RowChatMessageSocialBinding, so the two kinds are not
           // interchangeable.
           return com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.SocialMessageViewHolder.showImagePlaceholder((RowChatMessageSocialBinding)this.target);
        case 11:
           return SubscribeMyWorkConversationsCountImpl.createCountFlow((SubscribeMyWorkConversationsCountImpl)this.target);
        case 12:
           return SubscribeMyWorkConversationsEventsImpl.createEventsFlow((SubscribeMyWorkConversationsEventsImpl)this.target);
        case 13:
           return TemplateViewModel.createPagingSource((TemplateViewModel)this.target);
        case 14:
           return TotpCodePreviewScreenKt.createTotpSecondsState((TotpCode)this.target);
        case 15:
           // The only branch that calls nothing: it returns the target itself after a cast to
           // TotpCodePreviewContract.Event, so invoke acts as a constant supplier of that event.
           return (TotpCodePreviewContract.Event) this.target;
        case 16:
           return WrapUpFragment.createEmptyWrapUpOption((WrapUpFragment)this.target);
        case 17:
           // Kinds 17, 19 and 21 take plain platform or Maps objects (View, TextView, GoogleMap)
           // rather than app classes, and their helpers live in separate producer classes.
           return ClicksProducer.clearClickListener((View)this.target);
        case 18:
           return com.brarotro.conversations.sdk.ui.chat.input.viewmodel.RestrictedChannelStateFunction.isSenderDestinationCombinationBlocklisted((ReasonType)this.target);
        case 19:
           return com.brarotro.conversations.sdk.ui.utils.EditorActionsProducer.clearEditorActionListener((TextView)this.target);
        case 20:
           return com.brarotro.conversations.sdk.ui.chat.social.post.SocialPostImageViewHolder.showPlaceholder((com.brarotro.conversations.sdk.ui.chat.social.post.SocialPostImageViewHolder)this.target);
        case 21:
           return com.brarotro.conversations.sdk.ui.chat.input.location.LongClickFlowProducer.clearLongClickListener((GoogleMap)this.target);
        case 22:
           return com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogContentLambda.dismissFragment((MacroPreviewDialogFragment)this.target);
        default:
           // Any kind outside 0 to 22 lands here and treats the target as an okhttp3 Response.
           return com.brarotro.conversations.sdk.internal.api.interceptor.ApiErrorInterceptor.readBody((Response)this.target);
        }
    }
}
