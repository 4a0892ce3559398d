/*
 * Supplies a value computed from a Firebase component registrar each time get is called. Kind 0
 * calls ComponentRuntime.c, and every other kind calls ComponentRuntime.Builder.a.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {
   public final ComponentRegistrar registrar;
   public final int kind;

   public RegistrarProvider(ComponentRegistrar registrar, int kind) {
      super();
      this.kind = kind;
      this.registrar = registrar;
   }

   public final Object get() {
      switch (this.kind) {
         case 0:
            return ComponentRuntime.c(this.registrar);
         default:
            return ComponentRuntime.Builder.a(this.registrar);
      }
   }
}
