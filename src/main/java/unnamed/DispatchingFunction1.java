/*
 * Binds one Queue to one of three single-argument functions chosen by kind: a state update for the
 * create-conversation screen, a queue comparison in the queue repository, or a state update for
 * the assignee selector. Each call passes the captured queue first and the cast argument second.
 */
package unnamed;

import com.brarotro.conversations.app.repositories.QueueRepoImpl;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeContract;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeViewModel;
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel;
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewState;
import com.brarotro.conversations.sdk.models.queue.Queue;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final int kind;
    public final Queue queue;

    public DispatchingFunction1(Queue queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CreateInternalConversationViewModel.withSelectedQueue(this.queue, (CreateInternalConversationViewState) obj);
            // Kind 1 returns whatever isSameQueue yields for the captured queue and the argument.
            case 1:
                return QueueRepoImpl.QueueDataSource.isSameQueue(this.queue, (Queue) obj);
            // Any kind other than 0 and 1 lands here; obj of another type than
            // SelectAssigneeContract.State throws ClassCastException.
            default:
                return SelectAssigneeViewModel.applySelectedQueue(this.queue, (SelectAssigneeContract.State) obj);
        }
    }
}
