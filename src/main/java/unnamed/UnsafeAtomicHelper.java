/*
 * Performs compare-and-swap and plain writes through sun.misc.Unsafe at raw field offsets. The
 * targets are an AbstractFuture's waiters, listeners and value fields, plus two fields of
 * FutureWaiter. The static block obtains the Unsafe instance, falls back to a privileged action
 * when direct access is refused, and resolves every offset by field name once. Any failure there
 * makes class initialization throw, so the helper is usable only if every field was found.
 */
package unnamed;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.AbstractFuture;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends FocusRequestEffect {
    public static final long WAITERS_OFFSET;
    public static final long LISTENERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITER_THREAD_OFFSET;
    public static final long NEXT_OFFSET;
    public static final Unsafe UNSAFE;

    static {
        Unsafe unsafe2;
        try {
            // When getUnsafe refuses the caller with SecurityException, the instance is fetched
            // through UnsafeAccessAction inside a privileged block instead.
            unsafe2 = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                unsafe2 = (Unsafe) AccessController.doPrivileged(new UnsafeAccessAction());
            } catch (PrivilegedActionException e2) {
                // The cause is unwrapped so the reported error is the real failure, not the
                // wrapper.
                throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
            }
        }
        try {
            Class<AbstractFuture> cls = AbstractFuture.class;
            // Offsets are resolved by exact field name, so renaming any of these fields makes
            // initialization fail.
            WAITERS_OFFSET = unsafe2.objectFieldOffset(cls.getDeclaredField("waiters"));
            LISTENERS_OFFSET = unsafe2.objectFieldOffset(cls.getDeclaredField("listeners"));
            VALUE_OFFSET = unsafe2.objectFieldOffset(cls.getDeclaredField("value"));
            Class<FutureWaiter> cls2 = FutureWaiter.class;
            WAITER_THREAD_OFFSET = unsafe2.objectFieldOffset(cls2.getDeclaredField("a"));
            NEXT_OFFSET = unsafe2.objectFieldOffset(cls2.getDeclaredField("b"));
            // UNSAFE is assigned only after every offset lookup has succeeded.
            UNSAFE = unsafe2;
        } catch (Exception e3) {
            // Unchecked exceptions are rethrown unchanged, and checked ones such as
            // NoSuchFieldException are wrapped in RuntimeException.
            Throwables.throwIfUnchecked(e3);
            throw new RuntimeException(e3);
        }
    }

    @Override
    public final boolean casListeners(AbstractFuture future, FutureListener expect, FutureListener update) {
        // Succeeds only if the field still holds expect by reference identity; the returned
        // boolean tells the caller whether the swap happened.
        return UNSAFE.compareAndSwapObject(future, LISTENERS_OFFSET, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object obj, Object obj2) {
        return UNSAFE.compareAndSwapObject(future, VALUE_OFFSET, obj, obj2);
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, FutureWaiter waiter, FutureWaiter waiter2) {
        return UNSAFE.compareAndSwapObject(future, WAITERS_OFFSET, waiter, waiter2);
    }

    @Override
    public final void putNext(FutureWaiter waiter, FutureWaiter waiter2) {
        // putNext and putThread are plain writes with no ordering of their own; other threads see
        // them reliably only after a later synchronizing action, such as a CAS on the future.
        UNSAFE.putObject(waiter, NEXT_OFFSET, waiter2);
    }

    @Override
    public final void putThread(FutureWaiter waiter, Thread thread) {
        UNSAFE.putObject(waiter, WAITER_THREAD_OFFSET, thread);
    }
}
