/*
 * A provider whose kind selects what get returns: an empty set for 0, one of four
 * ExecutorsRegistrar static methods for 1 through 4, and null for any other kind.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class ExecutorProvider implements Provider {
   public final int kind;

   public ExecutorProvider(int i) {
      this.kind = i;
   }

   @Override
   public final Object get() {
      // Each get call evaluates the chosen source again, and nothing is cached here.
      switch (this.kind) {
         case 0:
            return Collections.emptySet();
         case 1:
            return ExecutorsRegistrar.f();
         case 2:
            return ExecutorsRegistrar.c();
         case 3:
            return ExecutorsRegistrar.h();
         case 4:
            return ExecutorsRegistrar.b();
         default:
            return null;
      }
   }
}
