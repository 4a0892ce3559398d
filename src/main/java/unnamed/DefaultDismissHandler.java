package unnamed;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextFieldKt;
import com.brarotro.conversations.app.ui.compose.screens.conversation.chat.EmailActionsBottomSheet;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.CreateConversationBottomSheetDialog;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingScreenKt;
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileThemeKt;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment;
import com.brarotro.conversations.app.ui.views.CustomAlertDialog;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerActionsBottomSheetKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerScreenKt;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldKt;
import com.brarotro.conversations.sdk.ui.image.coil.CoilImageLoaderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

/**
 * Packs many no-argument callbacks into one Function0 type. kind picks which one invoke runs, so
 * each kind's meaning is fixed by this switch together with the callers that build it.
 */
public final class DefaultDismissHandler implements Function0 {
    public final int kind;

    public DefaultDismissHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Each call runs the selected function again and nothing is cached here. Any kind outside
        // 0 to 28, negatives included, falls through to default and calls the email composer
        // screen callback.
        switch (kind) {
            case 0:
                return CoilImageLoaderFactory.imageLoader$lambda$0();
            // Kinds 1 through 9 do nothing and return Unit, so they differ only in which caller
            // built them.
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return ConversationChatFragment.emptyUnitAction$lambda$0();
            case 11:
                return ConversationHandlingScreenKt.noOpCardWrapper$lambda$11();
            case 12:
                return ConversationHandlingScreenKt.noOpConversationHandlingContent$lambda$3();
            case 13:
                return ConversationHandlingScreenKt.noOpPageRowForContextCardPreview$lambda$8();
            case 14:
                return ConversationHandlingScreenKt.noOpPageRowPreview$lambda$5();
            case 15:
                return ConversationStatusTextFieldKt.noOpPreviewAction$lambda$3();
            case 16:
                return ConversationStatusTextFieldKt.createExpandedState$lambda$1();
            case 17:
                return ConversationsMobileThemeKt.defaultConversationsMobileColors$lambda$0();
            case 18:
                return CreateConversationBottomSheetDialog.emptyAction$lambda$0();
            case 19:
                return CreateConversationViewModel.destinationBlockedEvent$lambda$5();
            // Kinds 20 to 22 call nothing. They return the shared event singleton, so every invoke
            // yields the same instance.
            case 20:
                return CreateConversationContract.Event.DestinationBlockedError.INSTANCE;
            case 21:
                return CreateConversationContract.Event.FetchDestinationsError.INSTANCE;
            case 22:
                return CreateConversationContract.Event.MissingCreateConvPermission.INSTANCE;
            case 23:
                return CustomAlertDialog.noOpPositiveAction$lambda$1();
            case 24:
                return CustomAlertDialog.noOpNegativeAction$lambda$2();
            case 25:
                return DebugProbesImpl.a();
            case 26:
                return DestinationTextFieldKt.createEmptyTextState$lambda$1();
            case 27:
                return EmailActionsBottomSheet.emptyAction$lambda$0();
            case 28:
                return EmailComposerActionsBottomSheetKt.onPreviewDismiss$lambda$3();
            default:
                return EmailComposerScreenKt.noOpScreenCallbackB$lambda$0();
        }
    }
}
