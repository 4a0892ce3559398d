/*
 * Creates threads through the platform default factory, each running the given task wrapped in an
 * ArgumentRunnable of kind 9 that also receives this factory. Each thread is named with the prefix
 * and a counter starting at 0; for prefix "Io" the names run "Io Thread #0", then "Io Thread #1".
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    /**
     * Used here only as the thread-number counter; getAndIncrement gives concurrent callers
     * distinct numbers.
     */
    public final AtomicLong priority = new AtomicLong();
    public final int threadCount;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(final String namePrefix, final int threadCount, final StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.threadCount = threadCount;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final ArgumentRunnable runnable2 = new ArgumentRunnable(this, runnable, 9);
        // The thread runs the wrapper rather than the raw runnable.
        final Thread newThread = DEFAULT_FACTORY.newThread(runnable2);
        final Locale root = Locale.ROOT;
        final long andIncrement = NamedThreadFactory.this.priority.getAndIncrement();
        newThread.setName(NamedThreadFactory.this.namePrefix + " Thread #" + andIncrement);
        return newThread;
    }
}
