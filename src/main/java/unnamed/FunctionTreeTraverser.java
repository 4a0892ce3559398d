/*
 * Adapts a Guava TreeTraverser so that the children of each node come from a supplied function.
 * TreeTraverser's traversal methods call children on every node they visit.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.TreeTraverser;

public final class FunctionTreeTraverser<T> extends TreeTraverser<T> {
    public final Function<T, ? extends Iterable<T>> function;

    public FunctionTreeTraverser(Function<T, ? extends Iterable<T>> function) {
        this.function = function;
    }

    @Override public final Iterable<T> children(T node) {
        return function.apply(node);
    }
}
