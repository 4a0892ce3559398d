/*
 * A Gson allocator that, once the base instantiability check passes, calls a stored method with
 * the requested class and Object.class and returns the result.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUnsafeAllocator extends UnsafeAllocator {
   public final Method method;

   public ReflectionUnsafeAllocator(Method method) {
      this.method = method;
   }

   public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
      assertInstantiable(type);
      Object[] arguments = new Object[]{type, Object.class};
      // The null receiver means the method must be static; failures surface as the declared
      // reflective exceptions.
      return this.method.invoke((Object)null, arguments);
   }
}
