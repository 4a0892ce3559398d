/*
 * ThreadLocal whose kind fixes the value each thread gets on its first get: an ArrayDeque, FALSE,
 * a ParserState, a 1024-char buffer, a Stack, or a boxed 0L.
 */
package unnamed;

import com.google.common.collect.Queues;

import java.util.Stack;

public final class ThreadLocalInitializer extends ThreadLocal {
    public final int kind;

    public ThreadLocalInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return Queues.newArrayDeque();
            case 1:
                return Boolean.FALSE;
            case 2:
                return new ParserState();
            case 3:
                return new char[1024];
            case 4:
                return new Stack();
            case 5:
                return Boolean.FALSE;
            default:
                // Kinds outside 0 to 5 start as an autoboxed Long 0.
                return 0L;
        }
    }
}
