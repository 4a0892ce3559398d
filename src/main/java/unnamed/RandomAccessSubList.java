/*
 * Marks a base sublist as RandomAccess so callers can prefer indexed access over iteration.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends SublistBase implements RandomAccess {
    public RandomAccessSubList(List list, int i) {
        super(list, i);
    }
}
