/*
 * Holds its target only weakly, so the target can still be collected. A reference count starts at
 * the given value, and a dirty flag starts false.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerRef {
   public boolean dirty;
   public final WeakReference listenerRef;
   public int refCount;

   public WeakListenerRef(int refCount, ListenerTarget target) {
      this.listenerRef = new WeakReference<>(target);
      this.refCount = refCount;
   }
}
