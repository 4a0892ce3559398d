/*
 * Checks the stored bound types against a given type, in an all-bounds or any-bound mode selected
 * by negated.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;

public final class TypeMatcher {
    public final Type[] bounds;
    public final boolean negated;

    public TypeMatcher(Type[] bounds, boolean negated) {
        this.bounds = bounds;
        this.negated = negated;
    }

    public final boolean matchesAny(Type type) {
        for (Type bound : bounds) {
            // With negated false, it returns true only when every bound is a subtype of type; with
            // negated true, it returns true as soon as any bound is; with no bounds the result is
            // !negated.
            if (TypeToken.of(bound).isSubtypeOf(type) == negated) {
                return negated;
            }
        }
        return !negated;
    }
}
