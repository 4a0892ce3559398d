/*
 * A single stateless Function1 that returns null for every throwable it receives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Accepts a throwable and ignores it.
public final class NullThrowableHandler implements Function1 {
    public static final NullThrowableHandler INSTANCE = new NullThrowableHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // A non-Throwable argument still throws ClassCastException; null passes through.
        Throwable throwable = (Throwable) o;
        return null;
    }
}
