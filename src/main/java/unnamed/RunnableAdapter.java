/*
 * Runs a stored Function0 through one of two static helpers chosen by kind: 0 uses
 * AndroidViewHolder, any other value uses ViewKt.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

import kotlin.jvm.functions.Function0;

public final class RunnableAdapter implements Runnable {

    public final Function0 action;
    public final int kind;

    public RunnableAdapter(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so each instance always takes the same branch.
        switch (kind) {
            case 0:
                AndroidViewHolder.a(action);
                break;

            default:
                ViewKt.a(action);
                break;
        }
    }

}
