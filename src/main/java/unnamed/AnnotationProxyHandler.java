/*
 * Answers calls on a dynamic proxy standing in for an annotation of the given type, handling the
 * annotation and Object methods itself by method name.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AnnotationProxyHandler implements InvocationHandler {
  public final Class annotationType;

  public AnnotationProxyHandler(Class annotationType) {
    this.annotationType = annotationType;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    String methodName = method.getName();
    // Dispatch is by name only, so any method with one of these names is handled here whatever its
    // parameter types.
    switch (methodName) {
      case "equals":
        // Any instance of the annotation type counts as equal, whatever its member values.
        if (annotationType.isInstance(args[0])) {
          return true;
        }
        return false;
      case "annotationType":
        return annotationType;
      case "hashCode":
        // A constant hash keeps hashCode consistent with equals matching every instance of the
        // type.
        return 0;
      case "toString":
        return BuilderHelpers.classNameWith(annotationType, new StringBuilder("@"), "()");
      default:
        return method.invoke(proxy, args);
    }
  }
}
