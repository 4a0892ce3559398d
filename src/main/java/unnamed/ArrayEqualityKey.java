/*
 * Wraps an array with its class and expected length so that a candidate array can be compared
 * against it element by element.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.lang.reflect.Array;

public final class ArrayEqualityKey {
    public final Class arrayType;
    public final int length;
    public final Object array;

    public ArrayEqualityKey(Class arrayType, int length, Object array) {
        this.arrayType = arrayType;
        this.length = length;
        this.array = array;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Rejects obj unless its class matches arrayType, before any length read.
        if (!ClassUtil.hasClass(obj, this.arrayType)) {
            return false;
        }
        // The length is read through reflection, so primitive arrays work too. Their elements come
        // back boxed from Array.get.
        int length = Array.getLength(obj);
        int expectedLength = this.length;
        if (length != expectedLength) {
            return false;
        }
        for (int index = 0; index < expectedLength; index++) {
            Object value = Array.get(this.array, index);
            Object otherValue = Array.get(obj, index);
            // Identical references, including two nulls, match without calling equals. A null
            // stored element is never reported as a mismatch, so a stored {null} compares equal to
            // {"x"}.
            if (value != otherValue && value != null && !value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }
}
