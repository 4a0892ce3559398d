/*
 * Invoking this handler runs one of 24 static UI helpers, chosen by the variant fixed at
 * construction. Each helper receives the same MutableState, and its result is returned unchanged
 * as the lambda's value. No state is kept beyond the two constructor fields, so one instance
 * always calls the same helper.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.PriorityTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.AssigneeTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt;
import com.brarotro.conversations.app.ui.compose.composables.queue.QueueTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.PreviewContentLambda;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.DebouncedInputCollector;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldDropdown;
import com.brarotro.conversations.sdk.ui.compose.FocusDebounceCollector;
import com.brarotro.conversations.sdk.ui.compose.QueuePickerContent;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerDropdownContent;

import kotlin.jvm.functions.Function0;

public final class DismissMenuHandler implements Function0 {
    /**
     * Compose state passed untouched to whichever helper the variant selects.
     */
    public final MutableState state;
    /**
     * Picks the helper, from 0 to 23; values outside that range behave like 23.
     */
    public final int variant;

    @Override
    public final Object invoke() {
        // Case numbers are the only link between a creator's id and a helper, so inserting or
        // renumbering cases silently changes what existing ids do.
        switch (variant) {
            // Cases 0 and 1, 4 and 5, 6 and 7, and 14 and 15 call paired open/close or show/hide
            // helpers on the same state.
            case 0:
                return AssigneeTextFieldKt.openAssigneeDialog(this.state);
            case 1:
                return AssigneeTextFieldKt.closeAssigneeDialog(this.state);
            // Cases 2 and 13 call methods with the same name, showBottomSheet, but on different
            // classes.
            case 2:
                return ConversationStatusTextFieldKt.showBottomSheet(this.state);
            case 3:
                return EmailHeaderKt.toggleExpanded(this.state);
            case 4:
                return EnrolmentScreenKt.showScanner(this.state);
            case 5:
                return EnrolmentScreenKt.hideScanner(this.state);
            case 6:
                return NavDrawerKt.showLogoutDialog(this.state);
            case 7:
                return NavDrawerKt.hideLogoutDialog(this.state);
            // Cases 8 to 11 call the NoteItemKt helpers in the order A, C, D, B, so id 9 reaches
            // flipContentStateC, not B.
            case 8:
                return NoteItemKt.flipContentStateA(this.state);
            case 9:
                return NoteItemKt.flipContentStateC(this.state);
            case 10:
                return NoteItemKt.flipContentStateD(this.state);
            case 11:
                return NoteItemKt.flipContentStateB(this.state);
            case 12:
                return NoteItemKt.clearSelectedUpload(this.state);
            case 13:
                return PriorityTextFieldKt.showBottomSheet(this.state);
            case 14:
                return QueueTextFieldKt.showQueueDialog(this.state);
            case 15:
                return QueueTextFieldKt.hideQueueDialog(this.state);
            // Cases 16 and 17 refer to helper methods by their exact names, including the $ parts,
            // so renaming those helpers breaks these calls.
            case 16:
                return SelectAssigneeScreenKt.SelectAssigneeContent$lambda$20(this.state);
            case 17:
                return SelectQueueScreenKt.SelectQueueContent$lambda$23(this.state);
            // Cases 18 and 19 read text from the state; most other cases return a helper's result
            // for an action.
            case 18:
                return FocusDebounceCollector.textOf(this.state);
            case 19:
                return DebouncedInputCollector.readText(this.state);
            case 20:
                return DestinationTextFieldDropdown.dismissMenu(this.state);
            case 21:
                return PreviewContentLambda.toggleExpanded(this.state);
            case 22:
                return QueuePickerContent.collapseMenu(this.state);
            // Case 23 shares the default, so an unexpected id such as 24 or -1 also runs
            // SenderPickerDropdownContent.collapseMenu.
            case 23:
            default:
                return SenderPickerDropdownContent.collapseMenu(this.state);
        }
    }

    public DismissMenuHandler(
            MutableState state,
            int id
    ) {
        // The id is stored as given, with no range check.
        this.variant = id;
        this.state = state;
    }
}
