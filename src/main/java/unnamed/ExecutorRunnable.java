/*
 * Deferred hand-off. When run, it wraps task and callback in a ScheduledRunnable and submits that
 * to the scheduler's executor. kind chooses the ScheduledRunnable mode: kind 0 maps to 0, kind 1
 * to 2, and any other kind to 1.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
    public final int kind;
    public final TaskScheduler scheduler;
    public final Runnable task;
    public final TextMatch callback;

    public ExecutorRunnable(TaskScheduler scheduler, Runnable runnable, TextMatch callback, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.task = runnable;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                TaskScheduler scheduler = this.scheduler;
                // getClass() acts as a null check, so a null scheduler throws NullPointerException
                // before anything is built or submitted.
                scheduler.getClass();
                ScheduledRunnable runnable = new ScheduledRunnable(this.task, this.callback, 0);
                scheduler.executor.execute(runnable);
                return;
            case 1:
                TaskScheduler scheduler2 = this.scheduler;
                scheduler2.getClass();
                ScheduledRunnable runnable2 = new ScheduledRunnable(this.task, this.callback, 2);
                scheduler2.executor.execute(runnable2);
                return;
            default:
                TaskScheduler scheduler3 = this.scheduler;
                scheduler3.getClass();
                ScheduledRunnable runnable3 = new ScheduledRunnable(this.task, this.callback, 1);
                scheduler3.executor.execute(runnable3);
                return;
        }
    }
}
