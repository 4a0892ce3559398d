/*
 * A no-argument click action for a queue whose behavior depends on constructor argument order.
 */
package unnamed;

import com.brarotro.conversations.sdk.models.queue.Queue;
import com.brarotro.conversations.sdk.ui.compose.QueuePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QueueClickAction implements Function0 {
    public final int kind;
    public final Queue queue;
    public final Function1 callback;

    /**
     * Queue-first order sets kind 1: invoke calls callback with queue only when queue is non-null
     * and returns Unit.
     */
    public QueueClickAction(Queue queue, Function1 callback) {
        this.kind = 1;
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return QueuePickerKt.selectQueue(this.queue, this.callback);
            default:
                Queue queue = this.queue;
                if (queue != null) {
                    this.callback.invoke(queue);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback-first order sets kind 0, which hands both to QueuePickerKt.selectQueue and returns
     * its result.
     */
    public QueueClickAction(Function1 callback, Queue queue) {
        this.kind = 0;
        this.callback = callback;
        this.queue = queue;
    }

}
