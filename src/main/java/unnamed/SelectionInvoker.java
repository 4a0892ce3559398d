/*
 * One-argument callback that passes a selected item, together with the stored onSelected and
 * onDismissed functions, to a screen-specific static handler and returns its result. kind picks
 * both the handler and the type the argument is cast to.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.PriorityTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueScreenKt;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus;
import com.brarotro.conversations.sdk.models.conversations.Priority;
import com.brarotro.conversations.sdk.models.queue.Queue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionInvoker implements Function1 {
    public SelectionInvoker(Function1 function1, Function0 function0, int i) {
        this.kind = i;
        this.onSelected = function1;
        this.onDismissed = function0;
    }

    public final Function1 onSelected;
    public final Function0 onDismissed;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // 0 expects a ConversationStatus, 1 a Priority, 2 an Agent; an argument of another type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ConversationStatusTextFieldKt.onStatusSelected(this.onSelected, this.onDismissed, (ConversationStatus) obj);
            case 1:
                return PriorityTextFieldKt.selectPriority(this.onSelected, this.onDismissed, (Priority) obj);
            case 2:
                return SelectAssigneeScreenKt.notifyAgentSelected(this.onSelected, this.onDismissed, (Agent) obj);
            // Kind 3 and any other unmatched value break out here and treat the argument as a
            // Queue.
            default:
        }
        return SelectQueueScreenKt.notifyQueueSelected(this.onSelected, this.onDismissed, (Queue) obj);
    }
}
