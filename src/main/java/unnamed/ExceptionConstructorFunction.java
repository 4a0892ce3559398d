/*
 * Wraps a reflective exception Constructor as a Function1 over Throwable. It hands both the
 * constructor and the given throwable to one of four ExceptionsConstructorKt helpers. The kind
 * fixed at construction picks the helper: 0, 1 and 2 each have their own, and every other value
 * uses the last one.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionConstructorFunction implements Function1 {
    public final int kind;

    public final Constructor constructor;

    public ExceptionConstructorFunction(final Constructor constructor, final int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // o must be a Throwable or null; any other type fails the cast.
                return ExceptionsConstructorKt.e(this.constructor, (Throwable)o);
            }
            case 1: {
                return ExceptionsConstructorKt.d(this.constructor, (Throwable)o);
            }
            case 2: {
                return ExceptionsConstructorKt.c(this.constructor, (Throwable)o);
            }
            default: {
                return ExceptionsConstructorKt.a(this.constructor, (Throwable)o);
            }
        }
    }
}
