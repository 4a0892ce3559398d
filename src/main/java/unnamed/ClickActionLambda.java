/*
 * A zero-argument Function0 that uses an integer kind to pick one of thirty static, argument-free
 * calls and returns whatever that call returns. The calls span attachment, button, chip, dialog,
 * theme, picker, call-transfer and login classes. One class serves as many small callbacks, and
 * the creator chooses the behavior only through the number passed to the constructor.
 */
package unnamed;

import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment;
import com.brarotro.conversations.app.ui.call.transfer.agent.CallTransferToAgentFragment;
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToNumberFragment;
import com.brarotro.conversations.app.ui.call.transfer.numbers.CallTransferToPstnNumberFragment;
import com.brarotro.conversations.app.ui.call.transfer.queue.CallTransferToQueueFragment;
import com.brarotro.conversations.app.ui.compose.composables.ClickableTextFieldKt;
import com.brarotro.conversations.app.usecase.login.CheckLanguageAndTimezoneImpl;
import com.brarotro.conversations.sdk.internal.managers.ConversationContext;
import com.brarotro.conversations.sdk.internal.managers.FetchConversationCoroutine;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentsKt;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoChipKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoDialogKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoErrorKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoThemeKt;

import kotlin.jvm.functions.Function0;

public final class ClickActionLambda implements Function0 {
    /**
     * Selects the branch taken in invoke; it is fixed at construction.
     */
    public final int kind;

    /**
     * There is no range check here, so any value outside 0 to 28, including negative values,
     * reaches the default branch.
     */
    public ClickActionLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        // No case uses captured state, so two instances with the same kind behave identically.
        switch (this.kind) {
            case 0:
                // Cases 0 to 4 call into the attachment composables.
                return AttachmentKt.attachmentItemLambda3();
            case 1:
                return AttachmentKt.attachmentItemLambda4();
            case 2:
                return AttachmentKt.attachmentItemLambda5();
            case 3:
                return AttachmentKt.attachmentsLambda7();
            case 4:
                return AttachmentsKt.attachmentsLambda5();
            case 5:
                // Case 5 is the only branch that uses FetchConversationCoroutine.
                return FetchConversationCoroutine.complete();
            case 6:
                // Cases 6, 24, 25, 26 and 27 each call onMaxAttemptsReached on a different
                // call-transfer fragment, and case 7 calls a method of the same name on
                // BepoButton.
                return BaseCallTransferFragment.onMaxAttemptsReached();
            case 7:
                return BepoButton.onMaxAttemptsReached();
            case 8:
                return BepoButton.outlinedBepoButtonInnerLambda();
            case 9:
                return BepoButton.outlinedBepoButtonOtherInnerLambda();
            case 10:
                return BepoButton.outlinedBepoButtonLambda2();
            case 11:
                return BepoButton.outlinedBepoButtonLambda8();
            case 12:
                return BepoChipKt.bepoInputChipLambda3();
            case 13:
                return BepoChipKt.bepoSelectionChipLambda8();
            case 14:
                return BepoDialogKt.bepoConfirmationDialogLambda3();
            case 15:
                return BepoDialogKt.bepoConfirmationDialogLambda4();
            case 16:
                return BepoDialogKt.bepoConfirmationDialogLambda5();
            case 17:
                return BepoErrorKt.bepoErrorLayoutLambda3();
            case 18:
                return BepoThemeKt.bepoThemeLambda1();
            case 19:
                return BepoThemeKt.bepoThemeSecondLambda();
            case 20:
                return BepoThemeKt.bepoThemeThirdLambda();
            case 21:
                // Cases 21 and 22 call two separate picker methods.
                return BottomSheetPickerKt.noOp();
            case 22:
                return BottomSheetPickerKt.otherNoOp();
            case 23:
                // Case 23 is the only branch that uses ConversationContext.
                return ConversationContext.idleApiVersion();
            case 24:
                return CallTransferToAgentFragment.onMaxAttemptsReached();
            case 25:
                return CallTransferToNumberFragment.onMaxAttemptsReached();
            case 26:
                return CallTransferToPstnNumberFragment.onMaxAttemptsReached();
            case 27:
                return CallTransferToQueueFragment.onMaxAttemptsReached();
            case 28:
                // Case 28 is the only call into the login use case.
                return CheckLanguageAndTimezoneImpl.getDefaultCountryCode();
            default:
                // Runs for kind 29 and for every value the switch does not list, so a mistyped
                // kind runs this call silently instead of failing.
                return ClickableTextFieldKt.languagePickerLambda17();
        }
    }
}
