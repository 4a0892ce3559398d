/*
 * Static helpers that apply a RangeSet's add, remove or encloses to each Range of an Iterable, in
 * iteration order.
 */
package unnamed;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;

import java.util.Iterator;

public abstract class RangeSetHelper {
    public static void addAll(RangeSet rangeSet, Iterable iterable) {
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Range, or the cast throws ClassCastException; ranges added
            // before the failure stay added.
            rangeSet.add((Range) iterator.next());
        }
    }

    /**
     * Returns false at the first range that is not enclosed, without checking the rest; an empty
     * iterable gives true.
     */
    public static boolean enclosesAll(RangeSet rangeSet, Iterable iterable) {
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if (!rangeSet.encloses((Range) iterator.next())) {
                return false;
            }
        }
        return true;
    }

    public static void removeAll(RangeSet rangeSet, Iterable iterable) {
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            rangeSet.remove((Range) iterator.next());
        }
    }
}
