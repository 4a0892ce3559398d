/*
 * A cache entry node whose two link fields and two timestamps serve one of two roles, chosen by
 * mode. Mode 0 backs the plain next/prev accessors with the fields, reports access time as
 * Long.MAX_VALUE and drops write-time updates. Mode 1 backs the swapped accessors, reports write
 * time as Long.MAX_VALUE and drops access-time updates. Every accessor that the current mode does
 * not handle defers to AbstractCacheEntry.
 */
package unnamed;

public final class SwappedLink extends AbstractCacheEntry {
   /**
    * The successor link for whichever list the mode selects; null until it is set.
    */
   public LoadingFuture next;
   public LoadingFuture prev;
   // 0 and 1 select which set of accessors is backed by the fields
   public final int mode;

   public SwappedLink(int mode) {
      this.mode = mode;
   }

   private final void recordDeadline(long time) {
   }

   private final void recordStamp(long time) {
   }

   @Override
   public LoadingFuture getNext() {
      switch (this.mode) {
         case 0:
            return this.next;
         default:
            return super.getNext();
      }
   }

   @Override
   public LoadingFuture getNextSwapped() {
      switch (this.mode) {
         case 1:
            return this.next;
         default:
            return super.getNextSwapped();
      }
   }

   @Override
   public LoadingFuture getPrev() {
      switch (this.mode) {
         case 0:
            return this.prev;
         default:
            return super.getPrev();
      }
   }

   @Override
   public LoadingFuture getPrevSwapped() {
      switch (this.mode) {
         case 1:
            return this.prev;
         default:
            return super.getPrevSwapped();
      }
   }

   @Override
   public long getWriteTime() {
      switch (this.mode) {
         case 1:
            // In mode 1, setWriteTime forwards to the base class, yet this getter still returns
            // Long.MAX_VALUE whatever time was stored.
            return Long.MAX_VALUE;
         default:
            return super.getWriteTime();
      }
   }

   /**
    * In mode 0, setNextAlt, not a plain next setter, writes the field that getNext reads.
    */
   @Override
   public void setNextAlt(LoadingFuture entry) {
      switch (this.mode) {
         case 0:
            this.next = entry;
            return;
         default:
            super.setNextAlt(entry);
      }
   }

   @Override
   public void setNextSwapped(LoadingFuture entry) {
      switch (this.mode) {
         case 1:
            this.next = entry;
            return;
         default:
            super.setNextSwapped(entry);
      }
   }

   @Override
   public void setPrev(LoadingFuture entry) {
      switch (this.mode) {
         case 0:
            this.prev = entry;
            return;
         default:
            super.setPrev(entry);
      }
   }

   @Override
   public void setPrevSwapped(LoadingFuture entry) {
      switch (this.mode) {
         case 1:
            this.prev = entry;
            return;
         default:
            super.setPrevSwapped(entry);
      }
   }

   @Override
   public void setWriteTime(long time) {
      switch (this.mode) {
         case 0:
            return;
         default:
            super.setWriteTime(time);
      }
   }

   @Override
   public long getAccessTime() {
      switch (this.mode) {
         case 0:
            // Mode 0 returns Long.MAX_VALUE even though its setAccessTime calls still reach the
            // base class.
            return Long.MAX_VALUE;
         default:
            return super.getAccessTime();
      }
   }

   @Override
   public void setAccessTime(long time) {
      switch (this.mode) {
         case 1:
            return;
         default:
            super.setAccessTime(time);
      }
   }
}
