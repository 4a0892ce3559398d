/*
 * Walks a chain of cache entries from a given start entry. Kind 0 follows access-queue links and
 * any other kind follows write-queue links.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

import java.util.AbstractQueue;

public final class EntryChainIterator extends AbstractSequentialIterator {
   public final int kind;
   public final AbstractQueue segment;

   public EntryChainIterator(AbstractQueue segment, LoadingFuture start, int n) {
      super(start);
      this.kind = n;
      this.segment = segment;
   }

   @Override
   public final Object computeNext(Object previous) {
      switch (this.kind) {
         case 0: {
            LoadingFuture next = ((LoadingFuture)previous).nextInAccessQueue();
            // Reaching the head entry held in the segment's field b means the walk is back at the
            // start of the queue. Returning null ends the iteration there, so the head itself is
            // never yielded.
            return next == (QueueHeadEntry)((com.google.common.cache.h)this.segment).b ? null : next;
         }
         default: {
            LoadingFuture next = ((LoadingFuture)previous).nextInWriteQueue();
            return next == (QueueHeadEntry)((com.google.common.cache.h)this.segment).b ? null : next;
         }
      }
   }
}
