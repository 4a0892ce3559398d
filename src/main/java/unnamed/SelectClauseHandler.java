/*
 * Function3 adapter that forwards a select-clause callback to a static BufferedChannel method,
 * adding the channel, select instance and state captured at construction. invoke casts its first
 * argument to Throwable and its third to CoroutineContext, passing the second unchanged as the
 * element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectClauseHandler implements Function3 {
    public final Object state;
    public final BufferedChannel channel;
    public final SelectInstance selectInstance;

    public SelectClauseHandler(BufferedChannel bufferedChannel, SelectInstance selectInstance, Object obj) {
        this.state = obj;
        this.channel = bufferedChannel;
        this.selectInstance = selectInstance;
    }

    @Override
    public final Object invoke(Object throwable, Object element, Object context) {
        CoroutineContext coroutineContext = (CoroutineContext) context;
        return BufferedChannel.a(this.state, this.channel, this.selectInstance, (Throwable) throwable, element, coroutineContext);
    }
}
