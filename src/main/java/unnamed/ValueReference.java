/*
 * Holds a cache value that may be ready or still loading. waitForValue can throw
 * ExecutionException.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutionException;

public interface ValueReference {
   ValueReference copyFor(ReferenceQueue queue, Object value, LoadingFuture entry);

   Object get();

   LoadingFuture getLoadingValue();

   int getWeight();

   boolean isActive();

   boolean isLoading();

   void notifyNewValue(Object value);

   Object waitForValue() throws ExecutionException;
}
