/*
 * Holds the captured values of three Function1 bodies, and invoke routes its argument by kind.
 * Kind 0, set by the first constructor, treats the argument as a NavGraphBuilder and calls
 * EmailChatKt.buildComposerGraph with the navigation controller, view model factory, shared view
 * model, callbacks and starting destination. Kind 1 treats it as a selected
 * DestinationTextFieldItem and calls DestinationTextFieldMenu.onItemSelected. Any other kind
 * treats it as a FocusState and calls DestinationTextFieldDropdown.onFocusChanged. The generic
 * fields are cast back on each call, so what the constructor stored must match the branch kind
 * selects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory;
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailChatKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldDropdown;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldMenu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One class for several lambdas; kind selects which body runs.
public final class NavGraphFactory implements Function1 {
    public final int kind;
    /**
     * Kind 0 holds the NavHostController, kind 1 the existing item, and other kinds the keyboard
     * controller.
     */
    public final Object first;
    /**
     * Kind 0 holds the view model factory, kind 1 the focus manager, and other kinds a
     * MutableState.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 callback;
    /**
     * Kind 0 holds the starting destination String; other kinds hold the MutableState passed last
     * to the menu or dropdown call.
     */
    public final Object fifth;

    public NavGraphFactory(NavHostController replyRecipient, EmailChatViewModelFactory viewModelFactory, EmailMessageSharedViewModel sharedViewModel, Function0 onReplySentSnackbar, Function1 navigateToReplyRecipient, String str) {
        this.kind = 0;
        this.first = replyRecipient;
        this.second = viewModelFactory;
        this.third = sharedViewModel;
        this.fourth = onReplySentSnackbar;
        this.callback = navigateToReplyRecipient;
        this.fifth = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int i = this.kind;
        switch (i) {
            case 0:
                String startingDestination = (String) this.fifth;
                // The argument is the builder receiver, passed last after the captured values.
                NavGraphBuilder $this$buildComposerGraphWithStart = (NavGraphBuilder) it;
                NavHostController replyRecipient = (NavHostController) this.first;
                EmailChatViewModelFactory viewModelFactory = (EmailChatViewModelFactory) this.second;
                EmailMessageSharedViewModel sharedViewModel = (EmailMessageSharedViewModel) this.third;
                Function0 onReplySentSnackbar = (Function0) this.fourth;
                Function1 navigateToReplyRecipient = this.callback;
                return EmailChatKt.buildComposerGraph(replyRecipient, viewModelFactory, sharedViewModel, onReplySentSnackbar, navigateToReplyRecipient, startingDestination, $this$buildComposerGraphWithStart);
            case 1:
                MutableState lastState = (MutableState) this.fifth;
                DestinationTextFieldItem.Existing item = (DestinationTextFieldItem.Existing) this.first;
                FocusManager focusManager = (FocusManager) this.second;
                MutableState firstState = (MutableState) this.third;
                MutableState secondState = (MutableState) this.fourth;
                Function1 itemCallback = this.callback;
                // The argument order differs from the field order: the callback comes second, then
                // the focus manager, then the three states.
                return DestinationTextFieldMenu.onItemSelected(item, itemCallback, focusManager, firstState, secondState, lastState, (DestinationTextFieldItem) it);
            default:
                MutableState trailingState = (MutableState) this.fifth;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.first;
                Function1 focusCallback = this.callback;
                // Here second, third and fourth are all MutableState, passed in field order before
                // fifth.
                return DestinationTextFieldDropdown.onFocusChanged(softwareKeyboardController, focusCallback, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, trailingState, (FocusState) it);
        }
    }

    /**
     * Used for kind 1 and above; kind 0 needs the first constructor, because its branch casts
     * fifth to String and this constructor stores a MutableState there.
     */
    public NavGraphFactory(Object first, Function1 callback, Object second, MutableState third, MutableState fourth, MutableState fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
