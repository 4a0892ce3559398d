/*
 * Holds the eight arguments plus the changed and defaults flags of one composable call, so
 * invoking it with a Composer and an integer repeats that exact call. Each typed constructor fixes
 * kind and stores its arguments in the slot order its target function expects; the general
 * constructor takes kind as a parameter. invoke casts the slots back to that function's parameter
 * types and returns its result, so a new kind needs a constructor with the same slot layout and a
 * matching case.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.paging.compose.LazyPagingItems;

import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentsKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesKt;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldKt;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldMenuColors;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldState;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerKt;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerMenuColors;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerState;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemColors;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes one of several composables with its captured arguments; kind selects which one.
public final class ScreenContentLambda2 implements Function2 {
    /**
     * Chooses the function in invoke: 0 attachments, 1 menu item label, 2 destination text field,
     * 3 email composer content, 4 email messages content, 5 email messages screen, 6 assignee
     * content, and any other value the sender picker.
     */
    public final int kind;
    /**
     * The slots are untyped; what each holds depends on kind. Because invoke casts them, a slot of
     * the wrong type fails with ClassCastException only when invoked, not when constructed.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * changed and defaults are forwarded unchanged to the target function, next to the integer
     * passed to invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * General constructor with kind supplied by the caller. Its layout is state, Modifier, string,
     * three values and two callbacks. It fits kind 2, where the fourth slot is a second string
     * followed by field colors and menu colors, and the default sender-picker kind, where the
     * fourth slot is field colors followed by two menu colors. Other kinds expect different types
     * in these slots.
     */
    public ScreenContentLambda2(Object state, Modifier modifier, java.lang.String str, Object firstValue, Object secondValue, Object thirdValue, Function1 callback, Function1 secondCallback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = state;
        this.second = modifier;
        this.third = str;
        this.fourth = firstValue;
        this.fifth = secondValue;
        this.sixth = thirdValue;
        this.seventh = callback;
        this.eighth = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 0: the attachments holder, a no-argument action, three callbacks, Modifier and
     * the two color sets.
     */
    public ScreenContentLambda2(ImmutableHolder immutableHolder, Function0 action, Function1 callback, Function1 secondCallback, Function1 thirdCallback, Modifier modifier, AttachmentColors attachmentColors, ButtonColors buttonColors, int changed, int defaults) {
        this.kind = 0;
        this.first = immutableHolder;
        this.second = action;
        this.third = callback;
        this.fourth = secondCallback;
        this.fifth = thirdCallback;
        this.sixth = modifier;
        this.seventh = attachmentColors;
        this.eighth = buttonColors;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 6: paged items, snackbar host, two agents, two callbacks and two no-argument
     * actions, in that slot order.
     */
    public ScreenContentLambda2(LazyPagingItems lazyPagingItems, BepoSnackbarHostState bepoSnackbarHostState, Agent agent, Agent secondAgent, Function1 callback, Function1 secondCallback, Function0 action, Function0 secondAction, int changed, int defaults) {
        this.kind = 6;
        this.first = lazyPagingItems;
        this.second = bepoSnackbarHostState;
        this.third = agent;
        this.fourth = secondAgent;
        this.fifth = callback;
        this.sixth = secondCallback;
        this.seventh = action;
        this.eighth = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 1: the menu item, a label string, Modifier, text style, two three-argument
     * content lambdas, item colors and padding.
     */
    public ScreenContentLambda2(BepoMenuItem bepoMenuItem, java.lang.String str, Modifier modifier, TextStyle textStyle, Function3 content, Function3 secondContent, BepoMenuItemColors bepoMenuItemColors, PaddingValues paddingValues, int changed, int defaults) {
        this.kind = 1;
        this.first = bepoMenuItem;
        this.second = str;
        this.third = modifier;
        this.fourth = textStyle;
        this.fifth = content;
        this.sixth = secondContent;
        this.seventh = bepoMenuItemColors;
        this.eighth = paddingValues;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 3: composer state, snackbar host, colors, four no-argument actions and one
     * callback.
     */
    public ScreenContentLambda2(EmailComposerContentState emailComposerContentState, BepoSnackbarHostState bepoSnackbarHostState, EmailComposerColors emailComposerColors, Function0 action, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 callback, int changed, int defaults) {
        this.kind = 3;
        this.first = emailComposerContentState;
        this.second = bepoSnackbarHostState;
        this.third = emailComposerColors;
        this.fourth = action;
        this.fifth = secondAction;
        this.sixth = thirdAction;
        this.seventh = fourthAction;
        this.eighth = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 4. Its signature differs from the kind-5 constructor only in the fifth parameter,
     * a Function0 here, so the static type of that argument decides which kind is built.
     */
    public ScreenContentLambda2(EmailMessagesContract.State state, LazyPagingItems lazyPagingItems, BepoSnackbarHostState bepoSnackbarHostState, LazyListState lazyListState, Function0 action, Function1 callback, Function1 secondCallback, Function1 thirdCallback, int changed, int defaults) {
        this.kind = 4;
        this.first = state;
        this.second = lazyPagingItems;
        this.third = bepoSnackbarHostState;
        this.fourth = lazyListState;
        this.fifth = action;
        this.sixth = callback;
        this.seventh = secondCallback;
        this.eighth = thirdCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 5, where all four trailing slots are Function1 callbacks.
     */
    public ScreenContentLambda2(EmailMessagesContract.State state, LazyPagingItems lazyPagingItems, BepoSnackbarHostState bepoSnackbarHostState, LazyListState lazyListState, Function1 callback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed, int defaults) {
        this.kind = 5;
        this.first = state;
        this.second = lazyPagingItems;
        this.third = bepoSnackbarHostState;
        this.fourth = lazyListState;
        this.fifth = callback;
        this.sixth = secondCallback;
        this.seventh = thirdCallback;
        this.eighth = fourthCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AttachmentsKt.recomposeAttachments((ImmutableHolder) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Modifier) this.sixth, (AttachmentColors) this.seventh, (ButtonColors) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BepoMenuItem.invokeLabel((BepoMenuItem) this.first, (java.lang.String) this.second, (Modifier) this.third, (TextStyle) this.fourth, (Function3) this.fifth, (Function3) this.sixth, (BepoMenuItemColors) this.seventh, (PaddingValues) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Kind 2 is the only case that reads two string slots, third and fourth.
                return DestinationTextFieldKt.renderDestinationTextField((DestinationTextFieldState) this.first, (Modifier) this.second, (java.lang.String) this.third, (java.lang.String) this.fourth, (TextFieldColors) this.fifth, (DestinationTextFieldMenuColors) this.sixth, (Function1) this.seventh, (Function1) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return EmailComposerScreenKt.recomposeContent((EmailComposerContentState) this.first, (BepoSnackbarHostState) this.second, (EmailComposerColors) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.seventh, (Function1) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return EmailMessagesKt.recomposeEmailMessagesContent((EmailMessagesContract.State) this.first, (LazyPagingItems) this.second, (BepoSnackbarHostState) this.third, (LazyListState) this.fourth, (Function0) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Function1) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return EmailMessagesKt.recomposeEmailMessagesScreen((EmailMessagesContract.State) this.first, (LazyPagingItems) this.second, (BepoSnackbarHostState) this.third, (LazyListState) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Function1) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SelectAssigneeScreenKt.recomposeSelectAssigneeContent((LazyPagingItems) this.first, (BepoSnackbarHostState) this.second, (Agent) this.third, (Agent) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function0) this.seventh, (Function0) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind not matched above reaches this branch; for example, both 7 and -1
                // repeat the sender picker call.
                return SenderPickerKt.senderPickerRestart((SenderPickerState) this.first, (Modifier) this.second, (java.lang.String) this.third, (TextFieldColors) this.fourth, (SenderPickerMenuColors) this.fifth, (SenderPickerMenuColors) this.sixth, (Function1) this.seventh, (Function1) this.eighth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
