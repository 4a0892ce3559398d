/*
 * Provides a static factory that turns a lazy-list prefetch strategy into a prefetch scheduler;
 * the method shown returns null for any input.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public abstract class LazyPrefetchSchedulers {
    public static PrefetchScheduler createScheduler(LazyListPrefetchStrategy lazyListPrefetchStrategy) {
        return null;
    }
}
