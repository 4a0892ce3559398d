/*
 * An instance factory that creates objects by calling a method reflectively with the target class
 * and a fixed int.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends InstanceFactory {
   public final Method method;
   public final Class targetClass;
   public final int argument;

   public ReflectiveInvoker(Method method, Class targetClass, int i) {
      this.method = method;
      this.targetClass = targetClass;
      this.argument = i;
   }

   @Override
   public final Object newInstance() throws IllegalAccessException, InvocationTargetException {
      Integer argument = this.argument;
      Object[] args = new Object[]{this.targetClass, argument};
      // The null receiver requires a static method taking a Class and an int or Integer. Failures
      // inside that method surface as InvocationTargetException.
      return this.method.invoke(null, args);
   }

   @Override
   public final String toString() {
      return this.targetClass.getName();
   }
}
