/*
 * Zero-argument function that holds one Throwable and, when invoked, hands it to one of nine
 * static converters chosen by caseIndex, returning the event object that converter builds.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.SaveDraftLambda;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.ErrorEventSender;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.MarkAsUnseenCoroutine;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.MessageListFailureKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.ReportErrorLambda;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.ShowErrorLambda;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailSetupBlockedCheck;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.LoadEmailSendersAction;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.SearchCustomersLambda;

import kotlin.jvm.functions.Function0;

public final class ThrowableSupplier implements Function0 {
    public ThrowableSupplier(Throwable throwable, int i) {
        this.caseIndex = i;
        this.throwable = throwable;
    }

    /**
     * Captured at construction and passed unchanged to whichever converter runs.
     */
    public final Throwable throwable;

    @Override
    public final Object invoke() {
        // Cases 0 to 7 each name one converter; 8, any larger value and negatives fall to the
        // default, LoadEmailSendersAction.toErrorEvent.
        switch (caseIndex) {
            case 0:
                return ErrorEventSender.toErrorEvent(this.throwable);
            case 1:
                return EmailSetupBlockedCheck.errorEvent(this.throwable);
            case 2:
                return MessageListFailureKt.toFailureEvent(this.throwable);
            case 3:
                return MarkAsUnseenCoroutine.toErrorEvent(this.throwable);
            case 4:
                return ShowErrorLambda.toErrorEvent(this.throwable);
            case 5:
                return SaveDraftLambda.draftSaveErrorEvent(this.throwable);
            case 6:
                return ReportErrorLambda.toErrorEvent(this.throwable);
            case 7:
                return SearchCustomersLambda.toErrorEvent(this.throwable);
            default:
                return LoadEmailSendersAction.toErrorEvent(this.throwable);
        }
    }

    /**
     * Set once in the constructor, so an instance maps its throwable the same way on every call.
     */
    public final int caseIndex;
}
