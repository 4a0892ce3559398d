/*
 * Privileged action that finds the sun.misc.Unsafe instance by reading each declared field of
 * Unsafe reflectively and returning the first value that is an Unsafe; if none is found it throws
 * NoSuchFieldError.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor2 implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field next : Unsafe.class.getDeclaredFields()) {
            next.setAccessible(true);
            Object obj = next.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
