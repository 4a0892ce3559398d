/*
 * Adapts a fixed set of zero-argument functions to the Kotlin Function0 type, picking one by an
 * integer id fixed at construction. Each invoke forwards to the selected static or top-level
 * function and returns its result unchanged. Only id 28 is answered without a call. The class
 * keeps no state beyond id, so an instance can be reused and invoked any number of times.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesViewModel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupForm;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupFormKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenProvider implements Function0 {
    /**
     * Selects the branch in invoke. It never changes after construction, so a given instance
     * always forwards to the same function.
     */
    public final int id;

    public ScreenProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 28 are matched one by one. Every other value, including negative ones, reaches
        // the default branch; for example, both 29 and -1 end in unrecognizedTokenEvent.
        switch (this.id) {
            case 0:
                // Ids 0 to 4 forward to the composer screen file in the order C, D, B, A, then the
                // screen callback. Renumbering these changes which function every existing caller
                // receives.
                return EmailComposerScreenKt.noOpContentCallbackC();
            case 1:
                return EmailComposerScreenKt.noOpContentCallbackD();
            case 2:
                return EmailComposerScreenKt.noOpContentCallbackB();
            case 3:
                return EmailComposerScreenKt.noOpContentCallbackA();
            case 4:
                return EmailComposerScreenKt.noOpScreenCallbackA();
            case 5:
                // Ids 5 to 9 forward to the header, item and preview screen files, one function
                // each.
                return EmailHeaderKt.emptyAction();
            case 6:
                return EmailItemKt.onItemAction();
            case 7:
                return EmailMessagePreviewScreenKt.emptyUnitContentAction();
            case 8:
                return EmailMessagePreviewScreenKt.emptyUnitScreenAction();
            case 9:
                return EmailMessagePreviewScreenKt.emptyUnitHeaderAction();
            case 10:
                // Ids 10 to 14 call static members of the setup form class itself, while 15 and 16
                // call top-level functions of its file.
                return EmailMessageSetupForm.onSingleDestinationFocus();
            case 11:
                return EmailMessageSetupForm.onSingleDestinationAction();
            case 12:
                return EmailMessageSetupForm.onMultipleDestinationsFocus();
            case 13:
                return EmailMessageSetupForm.onMultipleDestinationsClear();
            case 14:
                return EmailMessageSetupForm.onMultipleDestinationsAction();
            case 15:
                return EmailMessageSetupFormKt.ignoreUnitActionAlt();
            case 16:
                return EmailMessageSetupFormKt.ignoreUnitAction();
            case 17:
                return EmailMessageSetupScreenKt.previewEmptyAction();
            case 18:
                // Ids 18 to 20, 22 and 23 go to static members of the two view model classes
                // rather than to screen files.
                return EmailMessageSharedViewModel.attachmentFileLargeEvent();
            case 19:
                return EmailMessageSharedViewModel.attachmentsSizeLargeEvent();
            case 20:
                return EmailMessageSharedViewModel.inlineImageFileLargeEvent();
            case 21:
                return EmailMessagesKt.onMessagesAction();
            case 22:
                return EmailMessagesViewModel.missingTokenEvent();
            case 23:
                return EmailMessagesViewModel.chatLoadedEvent();
            case 24:
                // Ids 24 to 27 come from the enrolment screen file, the only screen outside the
                // email packages.
                return EnrolmentScreenKt.noOpEnrolmentContentAction();
            case 25:
                return EnrolmentScreenKt.noOpOnlyManualEnterAction();
            case 26:
                return EnrolmentScreenKt.noOpHelpButtonAction();
            case 27:
                return EnrolmentScreenKt.noOpBottomSheetContentAction();
            case 28:
                // The one branch that needs nothing from the other files: it returns the Kotlin
                // Unit singleton directly.
                return Unit.INSTANCE;
            default:
                // Catch-all for every id not listed above, so an unexpected id still returns a
                // value instead of throwing.
                return EnrolmentViewModel.unrecognizedTokenEvent();
        }
    }
}
