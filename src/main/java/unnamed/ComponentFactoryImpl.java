/*
 * A Firebase component factory whose kind picks the creator: kind 0 forwards the argument and
 * container to CrashlyticsRegistrar.a, and any other kind forwards them to
 * DefaultHeartBeatController.c.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class ComponentFactoryImpl implements ComponentFactory {
   public final int kind;
   public final Object argument;

   public ComponentFactoryImpl(Object o, int i) {
      this.kind = i;
      this.argument = o;
   }

   @Override
   public final Object create(ComponentContainer container) {
      // The argument must match the kind, a CrashlyticsRegistrar for 0 and a Qualified otherwise,
      // or the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            return CrashlyticsRegistrar.a((CrashlyticsRegistrar)this.argument, container);
         default:
            return DefaultHeartBeatController.c((Qualified)this.argument, container);
      }
   }
}
