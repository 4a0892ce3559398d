package unnamed;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.lang.reflect.Array;

/**
 * Equality compares another array element by element against the array held here.
 */
public final class ArrayEqualityKey {
    public final Class elementType;
    public final int length;
    public final Object array;

    public ArrayEqualityKey(Class cls, int i, Object obj) {
        this.elementType = cls;
        this.length = i;
        this.array = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Rejects obj unless its class matches elementType, before any length read.
        if (!ClassUtil.hasClass(obj, this.elementType)) {
            return false;
        }
        int length = Array.getLength(obj);
        int i = this.length;
        if (length != i) {
            return false;
        }
        for (int i2 = 0; i2 < i; i2++) {
            Object obj2 = Array.get(this.array, i2);
            Object obj3 = Array.get(obj, i2);
            // A null element here matches anything in obj, so {null} equals {"x"}, but not the
            // reverse.
            if (obj2 != obj3 && obj2 != null && !obj2.equals(obj3)) {
                return false;
            }
        }
        return true;
    }
}
