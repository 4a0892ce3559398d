/*
 * Packs the captured arguments of two composable calls into one Function2, and invoke unpacks them
 * by kind and calls that composable with the composer and change bits Compose supplies. Kind 0
 * calls EmailMessagesKt.messageListContent with an email list state, paging items, a list state
 * and three item actions. Kind 1 calls EnrolmentScreenKt.enrolmentContent with a box scope, an
 * enrolment state and its callbacks. Each constructor fixes kind, so the casts in invoke match the
 * types that constructor stored. The flags value is fixed at construction, while composer and
 * changed arrive anew on each call.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One class for two composable lambdas; kind selects which body runs.
public final class ComposeScreenFactory implements Function2 {
    /**
     * 0 from the email-list constructor, 1 from the enrolment constructor; invoke treats any
     * non-zero kind as enrolment.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * A Function1 in both layouts: showActionsSheet for kind 0 and the value callback for kind 1.
     */
    public final Function1 action;
    /**
     * Holds openReply, a Function1, for kind 0 and the composable Function2 for kind 1, so it is
     * typed as plain Function and cast on use.
     */
    public final Function secondAction;
    public final Function thirdAction;
    /**
     * Passed unchanged as the int argument just before the composer in both calls.
     */
    public final int flags;

    /**
     * The composable goes into secondAction and action into action, so the field order differs
     * from the parameter order.
     */
    public ComposeScreenFactory(BoxScope boxScope, EnrolmentContract.State state, Function0 firstCallback, Function2 composable, Function1 action, Function0 lastCallback, int flags) {
        this.kind = 1;
        this.first = boxScope;
        this.second = state;
        this.third = firstCallback;
        this.secondAction = composable;
        this.action = action;
        this.thirdAction = lastCallback;
        this.flags = flags;
    }

    public ComposeScreenFactory(EmailMessagesContract.State state, LazyPagingItems lazyPagingItems, LazyListState lazyListState, Function1 showActionsSheet, Function1 openReply, Function1 openForward, int flags) {
        this.kind = 0;
        this.first = state;
        this.second = lazyPagingItems;
        this.third = lazyListState;
        this.action = showActionsSheet;
        this.secondAction = openReply;
        this.thirdAction = openForward;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        int i = this.kind;
        Composer currentComposer = (Composer) composer;
        // Unboxed from the Integer that the Function2 contract delivers.
        int changed = (Integer) num;
        switch (i) {
            case 0:
                EmailMessagesContract.State state = (EmailMessagesContract.State) this.first;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.second;
                LazyListState lazyListState = (LazyListState) this.third;
                Function1 showActionsSheet = this.action;
                Function1 openReply = (Function1) this.secondAction;
                Function1 openForward = (Function1) this.thirdAction;
                // Returns whatever messageListContent returns as the lambda's result.
                return EmailMessagesKt.messageListContent(state, lazyPagingItems, lazyListState, showActionsSheet, openReply, openForward, this.flags, currentComposer, changed);
            default:
                BoxScope boxScope = (BoxScope) this.first;
                EnrolmentContract.State enrolmentState = (EnrolmentContract.State) this.second;
                Function0 firstCallback = (Function0) this.third;
                Function2 composable = (Function2) this.secondAction;
                Function1 valueCallback = this.action;
                // thirdAction is cast to Function0 at the call site, since the field is typed as
                // plain Function.
                return EnrolmentScreenKt.enrolmentContent(boxScope, enrolmentState, firstCallback, composable, valueCallback, (Function0) this.thirdAction, this.flags, currentComposer, changed);
        }
    }
}
