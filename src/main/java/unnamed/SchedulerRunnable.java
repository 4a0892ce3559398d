/*
 * Runnable whose behaviour is fixed by kind: kind 0 calls
 * AlarmManagerSchedulerBroadcastReceiver.a() when run, while every other kind returns immediately
 * and does nothing.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SchedulerRunnable implements Runnable {
    public final int kind;

    public SchedulerRunnable(final int kind) {
        this.kind = kind;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            }
            default: {
                return;
            }
        }
    }
}
