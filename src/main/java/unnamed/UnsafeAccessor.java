/*
 * Obtains the Unsafe instance by scanning Unsafe's declared fields for one whose static value is
 * an Unsafe. run lets this lookup be passed to a privileged action call.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
   public static Unsafe getUnsafe() throws IllegalAccessException {
      for (Field field : Unsafe.class.getDeclaredFields()) {
         field.setAccessible(true);
         // Passing null as the receiver reads the field's static value.
         Object value = field.get(null);
         if (Unsafe.class.isInstance(value)) {
            return Unsafe.class.cast(value);
         }
      }

      // This is reached only when no declared field holds an Unsafe instance.
      throw new NoSuchFieldError("the Unsafe");
   }

   @Override
   public final Object run() throws IllegalAccessException {
      return getUnsafe();
   }
}
