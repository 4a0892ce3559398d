/*
 * Defers one of two DelayMetCommandHandler actions until a caller runs it. Kind 0 calls a with the
 * stored handler, and any other kind calls b.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
    public final int kind;
    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (kind == 0) DelayMetCommandHandler.a(handler);
        else DelayMetCommandHandler.b(handler);
    }
}
