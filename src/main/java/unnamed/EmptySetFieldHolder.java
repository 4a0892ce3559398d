/*
 * Holds, in one static field set when the class initialises, a ReflectedField for
 * ImmutableSetMultimap's emptySet field.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.k4;

public abstract class EmptySetFieldHolder {

    public static final ReflectedField EMPTY_SET_FIELD = k4.a(ImmutableSetMultimap.class, "emptySet");
}
