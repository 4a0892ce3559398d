/*
 * A three-argument Kotlin function that ignores its arguments and always returns null; one shared
 * instance serves every caller.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3<Object, Object, Object, Object> {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        return null;
    }
}
